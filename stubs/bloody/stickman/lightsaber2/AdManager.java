package bloody.stickman.lightsaber2;

import android.util.Log;

/**
 * Stand-in for the ad network (the real service can't be had here): an interstitial is only
 * logged, at most once per AD_INTERVAL seconds of play.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    // Seconds of play needed between two interstitials.
    public static final float AD_INTERVAL = 60f;

    // Seconds of play since the last interstitial; GameScreen adds to it each play frame.
    public static float adCooldown = 0;

    // Answers whether an interstitial was shown.
    public static boolean showInterstitial() {
        if (adCooldown < AD_INTERVAL) {
            return false;
        }
        Log.i(TAG, "interstitial shown after " + adCooldown + " s of play");
        adCooldown = 0;
        return true;
    }
}
