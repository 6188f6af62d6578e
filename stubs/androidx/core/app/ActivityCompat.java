// Stand-in for androidx.core's ActivityCompat, which no reachable registry serves:
// hands the request on to the platform's own call.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No pre-API-23 fallback, unlike AndroidX's.
        activity.requestPermissions(permissions, requestCode);
    }
}
