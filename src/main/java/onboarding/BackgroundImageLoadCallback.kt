/*
 * After Picasso loads the download screen's background, fades the image in over 250 ms, but only
 * when the source is an http or https URL that the fragment's store reports as not cached.
 */
package onboarding

import android.widget.ImageView
import co.sylavik.shared.data.DownloadScreenConfig
import com.squareup.picasso.Callback as ImageCallback
import app.animation.AnimationFactory

class BackgroundImageLoadCallback(
    private val fragment: OnboardingDownloadFragment,
    private val config: DownloadScreenConfig,
    private val backgroundImageView: ImageView
) : ImageCallback.EmptyCallback() {
    override fun onSuccess() {
        val store = fragment.store
        val shouldDoFadeInAnim = if (config.backgroundImage.let { it.contains("http://") || it.contains("https://") }) {
            !store.isCached(config.backgroundImage)
        } else {
            false
        }
        if (shouldDoFadeInAnim) {
            backgroundImageView.startAnimation(AnimationFactory.createAlphaAnimation(250L))
        }
    }
}
