// Stand-in for Coil's AsyncImage composable (io.coil-kt:coil-compose, served only as an Android
// archive): the image its model (a request or plain data) names, drawn through the stand-in
// painter, which shows the request's placeholder.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(rememberAsyncImagePainter(model), contentDescription, modifier, contentScale = contentScale)
}
