// Stand-in for a shipped-build (obfuscated) class of Compose Material's icons: a gives the forward
// arrow (Icons.Filled.ArrowForward, as the "what's next" button shows it after its label), handed on
// to the icons stand-in.
package j1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ArrowForward
}
