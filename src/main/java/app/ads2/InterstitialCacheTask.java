/*
 * Runs one interstitial caching step: run passes the loader a listener through the loader's b
 * method, and whenever that listener's onAdLoaded is called, the same loader is put into the
 * adapter's b under the ad's id, adInfo.a.
 */
package app.ads2;

public final class InterstitialCacheTask implements Runnable {
    public final id0.b_2 loader;
    public final zc0.c_2 adInfo;
    public final ScarAdapter adapter;

    public InterstitialCacheTask(ScarAdapter adapter, id0.b_2 loader, zc0.c_2 adInfo) {
        this.adapter = adapter;
        this.loader = loader;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        id0.b_2 interstitialAdLoader = this.loader;
        zc0.b_2 listener = new zc0.b_2() {

            @Override
            public final void onAdLoaded() {
                InterstitialCacheTask interstitialCacheTask = InterstitialCacheTask.this;
                interstitialCacheTask.adapter.b.put(interstitialCacheTask.adInfo.a, interstitialCacheTask.loader);
            }
        };
        interstitialAdLoader.b(listener);
    }
}
