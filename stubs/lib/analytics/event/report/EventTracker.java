// Plain stand-in for the analytics service's EventTracker: events are logged, not sent.
package lib.analytics.event.report;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void track(String page, String event) {
        Log.i(TAG, "track " + page + " " + event);
    }
}
