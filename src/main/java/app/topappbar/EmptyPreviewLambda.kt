package app.topappbar

import androidx.compose.runtime.Composable

/**
 * An empty composable lambda.
 */
internal val EmptyPreviewLambda: @Composable () -> Unit = {}
