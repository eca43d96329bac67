/*
 * Draws a day cell's background behind its content: a circle for enabled days or today, and
 * half-width bars that join an enabled day to enabled neighbours into a continuous strip. All
 * sizes come from the scope at draw time.
 */
package calendar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class DayDecorationDrawer(
    private val day: CalendarDayItem,
    private val previousDay: CalendarDayItem,
    private val colors: CalendarStyle,
    private val nextDay: CalendarDayItem,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val strokeSize = with(scope) { 4.dp.toPx() }
        // With a 40 dp tall cell at density 1, radius = 20 - 4 = 16 px, so the circle and bars are
        // 32 px tall with a 4 px margin above and below.
        val radius = (scope.size.height / 2) - strokeSize
        val diameter = radius * 2
        val centerX = scope.size.width / 2

        with(scope) {
            // Enabled days get a circle, joined to enabled neighbours by bars
            if (day.isEnabled) {
                // bar towards the previous day
                if (previousDay.isEnabled)
                    // Starts half a pixel left of the cell, and the next-day bar ends half a pixel
                    // past it, so the bars of adjacent cells overlap instead of leaving a seam.
                    drawRect(
                        color = colors.awardedBackgroundColor,
                        topLeft = Offset(x = -.5f, y = strokeSize),
                        size = Size(width = centerX + .5f, height = diameter)
                    )

                // bar towards the next day
                if (nextDay.isEnabled)
                    drawRect(
                        color = colors.awardedBackgroundColor,
                        topLeft = Offset(x = centerX, y = strokeSize),
                        size = Size(width = centerX + .5f, height = diameter)
                    )

                // Only draw the circle if the day is not marked and not highlighted and not special
                if (!day.isMarked && !day.isHighlighted && !day.isSpecial) {
                    // Center element
                    drawCircle(
                        radius = radius,
                        color = if (day.isToday) colors.awardedTodayBackgroundColor else colors.awardedBackgroundColor
                    )
                }
            } else if (day.isToday) {
                // A today that isn't enabled gets only a circle and no bars.
                drawCircle(
                    radius = radius,
                    color = colors.todayBackgroundColor
                )
            }

            // Called last, so the icon and number are drawn over the bars and circle.
            drawContent()
        }
    }
}
