/*
 * A thin Compose wrapper that paints a drawable resource through Image, passing the description,
 * modifier and scale on unchanged.
 */
package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable resource resId, scaled into modifier's bounds with contentScale.
 */
@Composable
fun ResourceImage(
    resId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // A null contentDescription gives the image no accessibility label.
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
