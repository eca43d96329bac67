// Stand-in for androidx.compose.ui.res: resources read from the LocalContext of the composition.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalContext.current.getString(id)

@Composable
@ReadOnlyComposable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

@Composable
@ReadOnlyComposable
fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))

@Composable
@ReadOnlyComposable
fun dimensionResource(id: Int): Dp {
    val res = LocalContext.current.resources
    return Dp(res.getDimension(id) / res.displayMetrics.density)
}

/**
 * Compose decodes the resource into a bitmap or vector painter, but this stub returns a
 * ResourcePainter holding only the id and the drawable's intrinsic size, 0 when the drawable is
 * null.
 */
@Composable
fun painterResource(id: Int): Painter {
    val drawable = LocalContext.current.getDrawable(id)
    return ResourcePainter(id, Size((drawable?.intrinsicWidth ?: 0).toFloat(), (drawable?.intrinsicHeight ?: 0).toFloat()))
}
