// Stand-in for a shipped-build (obfuscated) class of Compose Material's icons: a gives the close
// icon (Icons.Filled.Close, as the close button shows it), handed on to the icons stand-in.
package j1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Close
}
