/*
 * Supplies a composable lambda that draws the auto-mirrored back arrow icon, with the localized
 * back string as its accessibility label.
 */
package app.garvidex.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.sylavik.app.R

val BackButtonContent: @Composable () -> kotlin.Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
}
