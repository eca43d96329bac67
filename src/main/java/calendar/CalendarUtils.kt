/*
 * Helpers that turn plain day numbers into week rows of DayState and turn DayState lists into
 * text.
 */
package calendar

import model.DayState

/**
 * For example, days 1, 2 and 3 give "[1, 2, 3]", and an empty list gives "[]".
 */
fun List<DayState>.formatDays(): String =
    joinToString(", ", prefix = "[", postfix = "]", transform = DayToStringMapper)

/**
 * Keeps the week shape exactly as given. Each number becomes a disabled, non-special DayState,
 * flagged as highlighted or marked only if it appears in that list.
 */
fun buildMonthWeeks(
    weeks: List<List<Int>>,
    highlighted: List<Int>,
    marked: List<Int>
): ArrayList<List<DayState>> {
    val result = ArrayList<List<DayState>>()

    weeks.forEach { week ->
        val weekStates = ArrayList<DayState>()

        week.forEach { n ->
            val isMarked = marked.contains(n)

            val day = DayState.builder()
                .setDay(n)
                .setHighlighted(highlighted.contains(n))
                .setEnabled(false)
                .setSpecial(false)
                .setMarked(isMarked)
                .build()

            weekStates.add(day)
        }

        result.add(weekStates)
    }

    return result
}
