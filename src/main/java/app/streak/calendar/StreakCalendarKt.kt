/*
 * Lays out the streak calendar card in Compose: a column holding a title row with a compact view
 * button, then a weekday header and the month grid. StreakCalendar passes its weeks, highlighted
 * date and style down to the imported calendar composables. It forwards the click handler to
 * StreakViewButton, which draws an accent-coloured text button. No state is held here; colours,
 * shapes and typography are read from DlsTheme on each composition.
 */
package app.streak.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import calendar.CalendarMonth
import calendar.CalendarStyle
import calendar.DayNamesRow as CalendarWeekdayHeader
import model.DayState as CalendarDay
import app.theme.DlsTheme

/**
 * Streak calendar card: a header row with the title and the view button,
 * followed by the weekday names and the month grid.
 *
 * Pure presentation: the caller supplies the weeks, weekday names,
 * highlighted day and the view-button click handler.
 */
@Composable
fun StreakCalendar(
    dayNames: List<String>,
    days: List<List<CalendarDay>>,
    focusHighlightDate: Int?,
    onViewButtonTapped: () -> Unit,
    style: CalendarStyle = CalendarStyle(),
) {
    // Padding is applied both before and after the background, so the card sits 8 dp in from its
    // parent and its content sits 8 dp in from the card's edge.
    Column(
        modifier =
            Modifier
                .padding(8.dp)
                .background(DlsTheme.colors.palette.background, DlsTheme.shapes.card)
                .padding(8.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .height(38.dp)
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes the title take all the row width the button leaves, which pushes
            // the button to the row's end.
            Text(
                text = stringResource(co.sylavik.app.R.string.streak_home_calendar),
                modifier = Modifier.weight(1f),
                color = DlsTheme.colors.palette.title,
                style = DlsTheme.typography.title,
            )
            StreakViewButton(onViewButtonTapped = onViewButtonTapped)
        }

        Spacer(Modifier.height(12.dp))

        // style is passed only to the weekday header; CalendarMonth receives no style argument
        // here.
        CalendarWeekdayHeader(
            Modifier.fillMaxWidth(),
            dayNames,
            style,
        )

        CalendarMonth(
            Modifier.fillMaxWidth(),
            days,
            focusHighlightDate,
        )
    }
}

@Composable
fun StreakViewButton(onViewButtonTapped: () -> Unit) {
    TextButton(
        onClick = onViewButtonTapped,
        modifier =
            Modifier
                .width(54.dp)
                .height(24.dp),
        shape = DlsTheme.shapes.button,
        colors = ButtonDefaults.textButtonColors(
            containerColor = DlsTheme.colors.palette.accent,
        ),
        contentPadding = PaddingValues(),
    ) {
        // Because contentPadding is zeroed, these two 12 dp spacers supply the horizontal padding
        // around the label inside the fixed 54 by 24 dp button.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(co.sylavik.app.R.string.streak_view),
            color = DlsTheme.colors.onAccent,
            textAlign = TextAlign.Center,
            style = DlsTheme.typography.button,
        )
        Spacer(modifier = Modifier.width(12.dp))
    }
}
