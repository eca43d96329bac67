/*
 * Renders a design-time preview of StreakCalendar for a whole month. The weeks come from
 * buildMonthWeeks, fed with fixed day lists, and the view-button handler does nothing.
 */
package app.streak.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import calendar.buildMonthWeeks

@Preview(showBackground = true)
@Composable
private fun CalendarPreviewFull() {
    val weeks =
        buildMonthWeeks(
            listOf(
                listOf(1, 2, 3, 4, 5),
                listOf(6, 7, 8, 9, 10, 11, 12),
                listOf(13, 14, 15, 16, 17, 18, 19),
                listOf(20, 21, 22, 23, 24, 25, 26),
                listOf(27, 28, 29, 30, 31),
            ),
            listOf(6, 7, 8, 9, 10, 11, 12, 13, 14, 15),
            listOf(8, 11),
        )
    // Day 15 is passed as the highlighted date, and the empty lambda means tapping the view button
    // in the preview has no effect.
    StreakCalendar(
        dayNames = listOf("S", "M", "T", "W", "T", "F", "S"),
        days = weeks,
        focusHighlightDate = 15,
        onViewButtonTapped = {},
    )
}
