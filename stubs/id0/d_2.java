// Stand-in for a shipped-build (obfuscated) class of the Unity Ads SCAR adapter: the loader of one
// rewarded ad (b starts the load and tells the listener once it has loaded). Ads show nothing
// here: no ad network is reached, so the load never completes and the listener is never told.
package id0;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public final jd0.b_2 queryInfo;
    public final zc0.c_2 adInfo;
    public final com.unity3d.scar.adapter.common.c_2 adsHandler;
    public final com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler handler;
    public zc0.b_2 loadListener;

    public d_2(Context context, jd0.b_2 queryInfo, zc0.c_2 adInfo,
            com.unity3d.scar.adapter.common.c_2 adsHandler,
            com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler handler) {
        this.context = context;
        this.queryInfo = queryInfo;
        this.adInfo = adInfo;
        this.adsHandler = adsHandler;
        this.handler = handler;
    }

    public void b(zc0.b_2 listener) {
        this.loadListener = listener;
    }
}
