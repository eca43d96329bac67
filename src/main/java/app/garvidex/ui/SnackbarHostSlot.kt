/*
 * Hosts the snackbars queued in the given state and draws each one through SnackbarHostContent.
 */
package app.garvidex.ui

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

val SnackbarHostSlot: @Composable (SnackbarHostState) -> kotlin.Unit = { snackbarHostState ->
    SnackbarHost(snackbarHostState, snackbar = SnackbarHostContent)
}
