/*
 * Adapts a day cell's decoration to drawWithCache: when the cache is built, it passes a
 * DayDecorationDrawer to onDrawWithContent, which then runs on each draw.
 */
package calendar

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

class DayDecorationCache(
    private val day: CalendarDayItem,
    private val previousDay: CalendarDayItem,
    private val colors: CalendarStyle,
    private val nextDay: CalendarDayItem,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDrawWithContent(
            DayDecorationDrawer(
                day = day,
                previousDay = previousDay,
                colors = colors,
                nextDay = nextDay
            )
        )
    }

}
