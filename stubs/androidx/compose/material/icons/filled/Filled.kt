// Stand-in for the androidx.compose.material.icons.filled icons the app uses.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons here carry only a name, no vector paths.
 */
val Icons.Filled.Close: ImageVector get() = ImageVector("Filled.Close")
val Icons.Filled.CheckCircle: ImageVector get() = ImageVector("Filled.CheckCircle")
val Icons.Filled.ArrowForward: ImageVector get() = ImageVector("Filled.ArrowForward")
val Icons.Filled.ArrowBack: ImageVector get() = ImageVector("Filled.ArrowBack")
val Icons.Filled.Add: ImageVector get() = ImageVector("Filled.Add")
