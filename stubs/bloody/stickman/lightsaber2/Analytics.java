package bloody.stickman.lightsaber2;

import android.util.Log;

/**
 * Stand-in for the analytics service (the real service can't be had here): events are only
 * logged.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void trackScreen(String name) {
        Log.i(TAG, "screen " + name);
    }

    public static void trackSession() {
        Log.i(TAG, "session");
    }
}
