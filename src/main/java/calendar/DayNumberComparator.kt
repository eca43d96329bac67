package calendar

import model.DayState

/**
 * Компаратор для сортировки дней по номеру.
 */
class DayNumberComparator : Comparator<DayState> {
    /**
     * Sorts ascending by day, and equal day numbers compare as equal.
     */
    override fun compare(a: DayState, b: DayState): Int =
        compareValues(a.day, b.day)
}
