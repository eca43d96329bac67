/*
 * Lets a Lottie load failure end a suspended coroutine with an error. It does nothing on success.
 */
package co.sylavik.app.ui.screen.congrat

import app.lottie.LottieCallback

import kotlinx.coroutines.CancellableContinuation

internal class LottieLoadListener(private val assetName: String, private val continuation: CancellableContinuation<Unit>) : LottieCallback {
    override fun onSuccess() {}
    /**
     * Only the failure callback resumes the continuation, using an exception that names the asset.
     */
    override fun onFailure() {
        if (continuation.isActive)
            continuation.resumeWith(Result.failure(DynamicSceneFragment.MediaLoadingFailedException("LottieLoading failed for $assetName")))
    }
}
