// Stand-in for a shipped-build (obfuscated) class of the Unity Ads SCAR adapter: the adapter base,
// with its signals collector (a), the loaded ads by ad id (b) and the ads handler (d); a loads an
// interstitial, b a rewarded ad. Ads show nothing here: no ad network is reached.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class h_2 {
    public Object a;
    public final Map<String, Object> b = new ConcurrentHashMap<>();
    public final c_2 d;

    public h_2(c_2 adsHandler) {
        this.d = adsHandler;
    }

    public abstract void a(Context context, zc0.c_2 adInfo,
            com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler handler);

    public abstract void b(Context context, zc0.c_2 adInfo,
            com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler handler);
}
