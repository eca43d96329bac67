/*
 * Runs one rewarded caching step: run hands the id0.d_2 loader a listener through b, and each
 * onAdLoaded call on that listener puts this loader into the adapter's b, keyed by adInfo.a.
 */
package app.ads2;

public final class RewardedCacheTask implements Runnable {
    public final id0.d_2 loader;
    public final zc0.c_2 adInfo;
    public final ScarAdapter adapter;

    public RewardedCacheTask(ScarAdapter adapter, id0.d_2 loader, zc0.c_2 adInfo) {
        this.adapter = adapter;
        this.loader = loader;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        id0.d_2 rewardedAdLoader = this.loader;
        zc0.b_2 listener = new zc0.b_2() {

            @Override
            public final void onAdLoaded() {
                RewardedCacheTask rewardedCacheTask = RewardedCacheTask.this;
                rewardedCacheTask.adapter.b.put(rewardedCacheTask.adInfo.a, rewardedCacheTask.loader);
            }
        };
        rewardedAdLoader.b(listener);
    }
}
