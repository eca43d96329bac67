// Stand-in for Compose foundation's HorizontalAlignElement, the modifier element that
// ColumnScope.align(alignment) adds: it places one child of a column with the given alignment.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

data class HorizontalAlignElement(val horizontal: Alignment.Horizontal) : Modifier.Element
