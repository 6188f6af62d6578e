// Stand-in for androidx.core's ContextCompat, which no reachable registry serves:
// hands the check on to the platform's own call.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Skips AndroidX's null-permission check.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
