/*
 * Bundles the screen's event handlers into one value so they travel together; handlers take a
 * string, a boolean, nothing, or a GarviDexAction with an optional string.
 */
package app.garvidex.ui

import coaching2.GarviDexAction

internal class GarviDexCallbacks(
    val onOpenSeries: (String) -> Unit,
    val onShareSeries: (String) -> Unit,
    val onToggleFavorite: (Boolean) -> Unit,
    val onDownload: (String) -> Unit,
    val onDeleteDownload: (String) -> Unit,
    val onCancelDownload: (String) -> Unit,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val onSnackbarAction: (GarviDexAction, String?) -> Unit,
    val onPlay: () -> Unit,
    val onPause: () -> Unit,
    val onResume: () -> Unit,
)
