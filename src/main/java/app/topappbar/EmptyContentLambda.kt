package app.topappbar

import androidx.compose.runtime.Composable
import x0.u1_2

/**
 * An empty composable content lambda with a [u1_2] receiver.
 */
internal val EmptyContentLambda: @Composable u1_2.() -> Unit = {}
