package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The design system's corner shapes, read through DlsTheme.shapes; ThemedContent hands the three
 * rounded sizes to Material's small, medium and large slots. Plain radii, one size a name.
 */
object Shapes {
    val roundedExtraSmall = RoundedCornerShape(4.dp)
    val roundedSmall = RoundedCornerShape(8.dp)
    val medium = RoundedCornerShape(12.dp)
    val roundedMedium = RoundedCornerShape(16.dp)
    val card = RoundedCornerShape(16.dp)
    val squircleMd = RoundedCornerShape(20.dp)
    val button = RoundedCornerShape(24.dp)
    val rounded = RoundedCornerShape(50)
    val circle = CircleShape
}
