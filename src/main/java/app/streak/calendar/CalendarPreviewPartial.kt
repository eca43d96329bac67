/*
 * Renders a design-time preview of StreakCalendar with only two weeks, the first opening with days
 * 30 and 31 before day 1. The weeks are built by buildMonthWeeks from fixed lists, and day 9 is
 * highlighted.
 */
package app.streak.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import calendar.buildMonthWeeks

@Preview(showBackground = true)
@Composable
private fun CalendarPreviewPartial() {
    val weeks =
        buildMonthWeeks(
            listOf(
                listOf(30, 31, 1, 2, 3, 4, 5),
                listOf(6, 7, 8, 9, 10, 11, 12),
            ),
            listOf(1, 2, 3, 4, 5, 6, 7, 8),
            listOf(8),
        )
    StreakCalendar(
        dayNames = listOf("S", "M", "T", "W", "T", "F", "S"),
        days = weeks,
        focusHighlightDate = 9,
        onViewButtonTapped = {},
    )
}
