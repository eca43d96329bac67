package launchritual

import co.sylavik.app.R

/**
 * The icon of the ritual detail's launch button: the default play icon, or an image (or
 * animation file) at a path that the launch ritual config names.
 */
sealed class LaunchRitualImage {
    object Default : LaunchRitualImage() {
        val iconDrawable: Int = R.drawable.ic_play_big_white
        val iconTintRes: Int = R.color.white
    }

    data class Url(val path: String) : LaunchRitualImage()
}
