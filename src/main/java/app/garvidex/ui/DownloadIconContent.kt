/*
 * Builds a composable showing the download icon, described as "Download" followed by the given
 * label.
 */
package app.garvidex.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import co.sylavik.app.R

fun DownloadIconContent(label: String): @Composable () -> kotlin.Unit = {
    Icon(painterResource(R.drawable.ic_mmf_coaching_video_download), "Download $label")
}
