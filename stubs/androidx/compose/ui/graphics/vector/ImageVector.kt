// Stand-in for androidx.compose.ui.graphics.vector.ImageVector: a named vector icon.
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Immutable

@Immutable
class ImageVector(val name: String) {
    override fun toString() = "ImageVector($name)"
}
