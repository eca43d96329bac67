// Stand-in for a shipped-build (obfuscated) class of Compose Material's icons: a gives the back arrow
// (Icons.Filled.ArrowBack, as the "Back to video" button shows it), handed on to the icons stand-in.
package j1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ArrowBack
}
