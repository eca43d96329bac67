/*
 * Builds a local Material theme for the share card and renders the given content inside it. It
 * copies the enclosing theme's shapes, typography and colors and overrides only selected entries.
 * Composables in the content that read MaterialTheme therefore see these overrides, while every
 * other value is inherited.
 */
package app.share.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.sylavik.app.R

/**
 * Wraps the content in the share card theme: small shapes with 8dp corners,
 * a light surface color and text styles, one of them tinted with [backgroundColor].
 */
@Composable
fun themedContainer(
    backgroundColor: Long,
    content: @Composable () -> Unit
) {
    // Only the small shape changes; medium and large come from the enclosing theme. The link card
    // in the share sheet draws with this small shape.
    val shapes = MaterialTheme.shapes.copy(small = RoundedCornerShape(8.dp))
    // Color(Long) reads the value as packed ARGB, so 0xFF2196F3 gives an opaque blue for the
    // button style. Any typography entry not listed keeps the enclosing theme's style.
    val typography = MaterialTheme.typography.copy(
        body2 = TextStyle(
            color = colorResource(R.color.brownish_grey),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        ),
        button = TextStyle(
            color = Color(backgroundColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        ),
        caption = TextStyle(
            color = colorResource(R.color.black_two_50pc),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        ),
        overline = TextStyle(
            color = colorResource(R.color.black_two),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    )
    // Only the surface color is replaced, so isLight and the other colors are inherited;
    // shareOption's icon swap depends on that inherited isLight.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(surface = colorResource(R.color.white_80pc)),
        typography = typography,
        shapes = shapes,
        content = content
    )
}
