/*
 * Three composables draw the parts of a settings row. The first is a 24dp image tinted by the
 * given filter. The other two are text lines whose colour and style come from DlsTheme: primary
 * body text and secondary caption text.
 */
package app.ui.sphere

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme

/**
 * The parts of a sphere settings row (BackupItemContent): its leading icon, its title and its
 * caption line.
 */
@Composable
fun icon(drawableRes: Int, colorFilter: ColorFilter) {
    // A null contentDescription marks the icon as decorative. Because padding comes before size,
    // the 16dp gap lies outside the 24dp image area.
    Image(
        painter = painterResource(drawableRes),
        contentDescription = null,
        modifier = Modifier.padding(end = 16.dp).size(24.dp),
        colorFilter = colorFilter,
    )
}

@Composable
fun text(value: String) {
    Text(value, color = DlsTheme.colors.text.primary, style = DlsTheme.typography.body)
}

@Composable
fun caption(value: String) {
    Text(value, color = DlsTheme.colors.text.secondary, style = DlsTheme.typography.caption)
}
