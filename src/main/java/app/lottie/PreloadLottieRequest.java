/*
 * Lottie request whose composition arrives through its own completion source, task. loadInto and
 * loadIntoDrawable only register a CompositeTask on the UI executor, kind 0 for a view and kind 1
 * for a drawable. Whatever completes the source, such as ResultForwarder or
 * ReverseResultForwarder, decides success or failure.
 */
package app.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import h10.e_2;
import h10.x_2;


import app.prefetch2.EventStore;

import app.task.Task2;

import app.task.TaskCompletionSource2;

public final class PreloadLottieRequest extends LottieRequest {
    public final TaskCompletionSource2<e_2> task = new TaskCompletionSource2<>();

    public PreloadLottieRequest(Context context, EventStore urlResolver, String url) {
        super(context, urlResolver, url);
    }

    @Override
    public final LottieRequest loadInto(final LottieAnimationView lottieView, final LottieCallback lottieCallback) {
        task.task.continueWith(new CompositeTask( 0, this, lottieCallback, lottieView), Task2.UI_THREAD_EXECUTOR);
        return this;
    }

    @Override
    public final LottieRequest loadIntoDrawable(final x_2 lottieDrawable, final LottieCallback assetsDelegate) {
        task.task.continueWith(new CompositeTask( 1, this, assetsDelegate, lottieDrawable), Task2.UI_THREAD_EXECUTOR);
        return this;
    }
}
