/*
 * Builds a composable showing the downloaded-phone icon, described as "Delete download" followed
 * by the given label.
 */
package app.garvidex.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import co.sylavik.app.R

fun DeleteDownloadIconContent(label: String): @Composable () -> kotlin.Unit = {
    Icon(painterResource(R.drawable.ic_mmf_coaching_video_downloaded_phone), "Delete download $label")
}
