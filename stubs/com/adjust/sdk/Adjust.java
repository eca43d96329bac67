// Stand-in for Adjust (the attribution SDK ships as an AAR and reports to Adjust's servers): keeps
// the config, the sharing options and the events tracked, and sends nothing. No attribution comes
// back, so there is no Adjust device id.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    static AdjustConfig config;
    static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    static final List<AdjustThirdPartySharing> sharing = new ArrayList<>();
    static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    public static synchronized void trackThirdPartySharing(AdjustThirdPartySharing options) {
        sharing.add(options);
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static String getAdid() {
        return null;
    }
}
