package calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme

/**
 * The row of weekday names above the month grid, one equal-width cell per name, in the style's
 * weekday colour.
 */
@Composable
fun DayNamesRow(modifier: Modifier, names: List<String>, style: CalendarStyle) {
    Row(modifier = modifier.height(32.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        for (name in names) {
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = style.weekDayNamesColor,
                textAlign = TextAlign.Center,
                style = DlsTheme.typography.caption
            )
        }
    }
}
