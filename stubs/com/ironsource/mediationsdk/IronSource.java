// Stand-in for ironSource's IronSource (the ad mediation SDK ships as an AAR): no ads are loaded or
// shown; pausing and resuming only track the activity in front.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    static Activity resumedActivity;

    private IronSource() {
    }

    public static synchronized void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static synchronized void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}
