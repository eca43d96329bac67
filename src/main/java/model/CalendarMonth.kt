package model

/**
 * One page of CalendarPager: the month's name and year (its title reads "month year"), its days in
 * rows of weeks as Calendar draws them, and the number of today's day when the month is the current
 * one (null otherwise), which Calendar highlights.
 */
class CalendarMonth(
    val month: String,
    val year: Int,
    private val weeks: List<List<DayState>>,
    val currentDayIndex: Int?
) {
    fun days(): List<List<DayState>> = weeks
}
