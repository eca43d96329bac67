/*
 * Routes an ad-info callback by ad unit: for rewarded video both arguments go unchanged to
 * ae_2.a().a, and any other unit only produces an internal warning.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.ae_2;
import com.ironsource.mediationsdk.logger.IronLog;

public final class IronSourceAdRouter {
    /**
     * Fixed at construction, so every forwardAdInfo call on one instance takes the same branch.
     */
    public final IronSource.AD_UNIT adUnit;

    public IronSourceAdRouter(IronSource.AD_UNIT adUnit) {
        this.adUnit = adUnit;
    }

    /**
     * Forwards the ad info for rewarded video; any other ad unit is only logged.
     */
    public final void forwardAdInfo(boolean isPlacementVideoCornedCapped, AdInfo forNullPlacementInfo) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            ae_2.a().a(isPlacementVideoCornedCapped, forNullPlacementInfo);
        }else{
            IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        }
    }
}
