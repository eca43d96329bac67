/*
 * Starts loading interstitial and rewarded ads: a and b each look up the entry held under the ad
 * id in cache.a and build a loader from it with the context, ad info, ads handler and the caller's
 * ad handler. Each then passes a caching task for that loader to b2_2.R0.
 */
package app.ads2;

import android.content.Context;

import androidx.compose.ui.platform.b2_2;
import androidx.lifecycle.y_2;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarAdapter
extends h_2 {
    public final y_2 cache = new y_2(1);

    public ScarAdapter(c_2 adsHandler) {
        super(adsHandler);
        // jd0.c_2 gets the very cache instance that a and b read from, so both work on the same
        // entries.
        this.a = new jd0.c_2(this.cache);
    }

    @Override
    public final void a(Context context, zc0.c_2 adInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        String adId = adInfo.a;
        jd0.b_2 cachedEntry = (jd0.b_2) this.cache.a.get(adId);
        c_2 adsHandler = this.d;
        id0.b_2 interstitialAdLoader = new id0.b_2(context, cachedEntry, adInfo, adsHandler, scarInterstitialAdHandler);
        b2_2.R0(new InterstitialCacheTask(this, interstitialAdLoader, adInfo));
    }

    @Override
    public final void b(Context context, zc0.c_2 adInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        String adId = adInfo.a;
        jd0.b_2 cachedEntry = (jd0.b_2) this.cache.a.get(adId);
        c_2 adsHandler = this.d;
        id0.d_2 rewardedAdLoader = new id0.d_2(context, cachedEntry, adInfo, adsHandler, scarRewardedAdHandler);
        b2_2.R0(new RewardedCacheTask(this, rewardedAdLoader, adInfo));
    }
}
