/*
 * Base for lottie loads: it holds the Android context, the EventStore used to load and cache urls,
 * and the request url. Subclasses do the actual loading into a view or a drawable. assetPath and
 * remoteUrl stay mutable and are read by AssetLottieRequest when it loads.
 */
package app.lottie;

import android.content.Context;

import co.sylavik.shared.util.RuntimeAssert;

import com.airbnb.lottie.LottieAnimationView;

import app.prefetch2.EventStore;

import h10.x_2;

public abstract class LottieRequest {
    public final Context context;
    public final EventStore urlResolver;

    // Asset lottie parameters
    public String assetPath;

    // Remote lottie parameters
    public final String url;
    public String remoteUrl;

    public LottieRequest(Context context, EventStore urlResolver, String url) {
        this.context = context;
        this.urlResolver = urlResolver;
        this.url = url;
    }

    public abstract LottieRequest loadInto(LottieAnimationView lottieView, final LottieCallback lottieCallback);

    public abstract LottieRequest loadIntoDrawable(x_2 lottieDrawable, LottieCallback assetsDelegate);

    // True for bundled "lottie://" urls and for urls the resolver already holds.
    public final boolean isValidUrl() {
        if (url == null) {
            RuntimeAssert.crashInDebug("Lottie url cannot be null.");
        }
        return url.startsWith("lottie://") || urlResolver.isCached(url);
    }

}
