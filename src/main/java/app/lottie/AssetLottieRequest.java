/*
 * Builds a lottie load from exactly one source per call, checking assetPath before remoteUrl. When
 * both are null, loadInto returns without touching the view or the callback. Loading into a
 * drawable is not supported.
 */
package app.lottie;

import co.sylavik.shared.util.RuntimeAssert;

import com.airbnb.lottie.LottieAnimationView;

import h10.x_2;

import app.android.TaskContinuation;


import app.onboarding.OnboardingTask2;

import app.resources.UriCodec;

import app.task.Task2;

public final class AssetLottieRequest extends LottieRequest {

    protected AssetLottieRequest() {
        super(null, null, null);
    }

    // Loads the lottie from an asset, a raw resource or a remote url into the view.
    @Override
    public final LottieRequest loadInto(final LottieAnimationView lottieView, final LottieCallback lottieCallback) {
        final String assetPath = this.assetPath;
        if (assetPath != null) {
            if (assetPath.startsWith("file:///android_asset/")) {
                lottieView.setAnimation(assetPath.substring("file:///android_asset/".length()));
                lottieView.j();
            } else {
                // Any other assetPath is treated as a name to look up among raw resources.
                lottieView.setAnimation(UriCodec.getResourceId(context, assetPath, "raw"));
                lottieView.j();
            }
        } else if (remoteUrl != null) {
            // Loads the url text, runs TaskContinuation kind 9 on the background executor, then
            // OnboardingTask2 kind 1 on the UI thread with the callback and view; the two asset
            // branches never invoke the callback.
            urlResolver.loadString(remoteUrl)
                    .continueWith(new TaskContinuation(this, 9), Task2.BACKGROUND_EXECUTOR)
                    .continueWith(new OnboardingTask2( 1, this, lottieCallback, lottieView), Task2.UI_THREAD_EXECUTOR);
        }
        return this;
    }

    @Override
    public final LottieRequest loadIntoDrawable(x_2 lottieDrawable, LottieCallback assetsDelegate) {
        // The drawable and callback are left untouched.
        RuntimeAssert.crashInDebug("Loading into LottieDrawable requires using LottieRequestPreload");
        return this;
    }

}
