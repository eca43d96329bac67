package app.lottie

import androidx.compose.ui.platform.b2_2

/** Whether the media path names a Lottie animation (a .json file) rather than an image. */
fun String?.isLottieAsset(): Boolean = b2_2.s0(this)
