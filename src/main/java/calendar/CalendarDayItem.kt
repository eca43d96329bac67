/*
 * Models one cell of a month grid, which is either a real day or an empty placeholder. The base
 * flags default to false and number to 0, so Empty reports nothing set. CalendarDay takes its
 * number and its today and month flags directly, and takes the other flags from its DayState.
 */
package calendar

import model.DayState

/**
 * Ячейка сетки месяца: день или пустое место.
 */
sealed class CalendarDayItem {

    open val isHighlighted: Boolean = false
    open val isMarked: Boolean = false
    open val number: Int = 0
    open val isEnabled: Boolean = false
    open val isCurrentMonth: Boolean = false
    open val isSpecial: Boolean = false
    open val isToday: Boolean = false

    data class CalendarDay(
        override val number: Int,
        override val isToday: Boolean,
        override val isCurrentMonth: Boolean,
        val isFuture: Boolean,
        val state: DayState
    ) : CalendarDayItem() {

        override val isEnabled: Boolean = state.isEnabled
        override val isMarked: Boolean = state.isMarked
        override val isHighlighted: Boolean = state.isHighlighted
        override val isSpecial: Boolean = state.isSpecial
    }

    data object Empty : CalendarDayItem()
}
