// Stand-in for the shipped build's obfuscated ironSource rewarded-video listener hub (the SDK ships as
// an AAR): a() the shared hub; a(available, adInfo) records whether a rewarded video is available.
// No ads are loaded here.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class ae_2 {
    private static final ae_2 INSTANCE = new ae_2();

    private boolean available;
    private AdInfo adInfo;

    private ae_2() {
    }

    public static ae_2 a() {
        return INSTANCE;
    }

    public synchronized void a(boolean available, AdInfo adInfo) {
        this.available = available;
        this.adInfo = adInfo;
    }
}
