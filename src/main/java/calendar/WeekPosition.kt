package calendar

/**
 * Where a week sits in the month grid: only the first and last weeks may hold fewer than seven
 * days (the first is padded at its start, the last at its end).
 */
enum class WeekPosition {
    First,
    Mid,
    Last
}
