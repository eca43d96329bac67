/*
 * Shows a loading state: a box filling the available space with an indeterminate circular progress
 * indicator at its center.
 */
package app.topappbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Box filling the available space with a centered circular progress indicator.
 */
@Composable
fun ContainerContent(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any size limits it sets bound how far the
    // box fills.
    Box(modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
