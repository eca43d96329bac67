/*
 * Draws one month as a column with a centred title, a row of weekday names and the grid of day
 * cells. Before drawing, it checks that the flattened weeks hold 28 to 31 days that start at 1 and
 * end at that count, so callers must pass only the month's real days.
 */
package calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.DayState
import app.theme.DlsTheme

@Composable
fun Calendar(
    modifier: Modifier,
    title: String,
    dayNames: List<String>,
    days: List<List<DayState>>,
    highlightedDay: Int?,
    style: CalendarStyle = CalendarStyle()
) {
    val numbers = days.flatten()
    // For example, a 30-day month must flatten to 30 entries, the first with day 1 and the last
    // with day 30. An empty list fails here, before first() could throw.
    require(numbers.size in 28..31) { "Month has ${numbers.size} days" }
    require(numbers.first().day == 1) { "First day is not 1" }
    require(numbers.last().day == numbers.size) { "Last day is not ${numbers.size}" }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier.height(48.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = DlsTheme.colors.text.primary,
                style = DlsTheme.typography.title
            )
        }
        DayNamesRow(modifier = Modifier.fillMaxWidth(), names = dayNames, style = style)
        CalendarMonth(
            modifier = Modifier.fillMaxWidth(),
            days = days,
            today = highlightedDay,
            colors = style
        )
    }
}
