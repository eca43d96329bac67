package app.calendar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * The page the streak calendar shows, held by its screen so the calendar keeps its place across
 * recompositions. CalendarPager mirrors the pager's settled page into it; it starts at 0, the
 * pager's first page.
 */
class StreakStateHolder {
    val currentPage: MutableIntState = mutableIntStateOf(0)
}
