/*
 * Renders each snackbar with its action text tinted in the current theme's secondary color.
 */
package app.garvidex.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

val SnackbarHostContent: @Composable (SnackbarData) -> kotlin.Unit = {
    Snackbar(it, actionColor = MaterialTheme.colors.secondary)
}
