package app.topappbar

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's Material theme with the given colours; the content inherits them. */
@Composable
fun AppTheme(
    colors: Colors = appColors(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(colors = colors, content = content)
}

/** The colours of the theme the caller is composed in, to copy with a colour changed. */
@Composable
fun appColors(): Colors = MaterialTheme.colors
