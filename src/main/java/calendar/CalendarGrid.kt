/*
 * Lays out a month as rows of seven day cells from a list of weeks. It first checks that the weeks
 * and day numbers form a valid run and that today, if given, appears once. CalendarMonth works out
 * the first and last day number of today's month and hands each week, with its position and that
 * range, to WeekRow. WeekRow turns day states into CalendarDay items, pads a short first or last
 * week with Empty cells to seven, and picks an icon and a text colour for each cell. Each day
 * cell's background is drawn through DayDecorationCache, which is given the cells on either side.
 */
package calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import calendar.CalendarDayItem.CalendarDay
import calendar.CalendarDayItem.Empty
import co.sylavik.app.R
import model.DayState as DayOfMonth

@Composable
fun CalendarMonth(
    modifier: Modifier,
    days: List<List<DayOfMonth>>,
    today: Int?,
    colors: CalendarStyle = CalendarStyle()
) {
    // Make sure weeks have the right number of days
    days.forEachIndexed { i, week ->
        val lastIndex = days.size - 1

        // Index 0 is tested first, so a grid of a single week counts as First, not Last.
        val weekPosition = when (i) {
            0 -> {
                WeekPosition.First
            }

            lastIndex -> {
                WeekPosition.Last
            }

            else -> {
                WeekPosition.Mid
            }
        }

        val size = week.size

        when (weekPosition) {
            WeekPosition.Mid -> {
                // Only the first and last weeks may be partial, since WeekRow pads just those;
                // e.g. a middle week of 6 days fails here.
                require(size == 7) {
                    "Week ${
                        week.formatDays()
                    } has $size days"
                }
            }

            else -> {
                // An empty edge week is rejected as well.
                require(size in 1..7) {
                    "Week ${
                        week.formatDays()
                    } has $size days"
                }
            }
        }
    }

    // Make sure days are valid
    days.flatten().fold(Int.MIN_VALUE) { prev, day ->
        day.day()!!.also {
            // The fold returns each day's own number, so prev holds the day before it, and
            // Int.MIN_VALUE marks the first day, which only has to be in range; e.g. 30, 31, 1, 2
            // passes, while 31, 2 or a repeated 5, 5 fails.
            require(it in 1..31) {
                "Day $it is not in the range 1..31"
            }

            // Days must follow each other, wrapping from the end of a month to 1
            require(
                if (prev > it) prev in 28..31 && it == 1
                else prev == Int.MIN_VALUE || it == prev + 1
            ) {
                "Day $prev and $it are not in the right order"
            }
        }
    }

    // Make sure today is unique
    today?.also {
        // Counts over the whole flattened grid, so a number that appears twice, e.g. a leading 1
        // and a trailing 1, can't be today.
        val count = days.flatten().count {
            it.day() == today
        }

        require(count == 1) {
            if (count > 1) "Today $it is not unique"
            else "Today $it is not in the list of days"
        }
    }

    // First and last day of the month that today belongs to
    val currentMonth: Pair<Int, Int> = remember(days, today) {
        val allDays = days.flatten()

        if (today == null) {
            // Without today a wrapped grid's month can't be told apart by number, so it spans the
            // lowest to the highest day, e.g. 31, 1..30, 1, 2 gives 1 to 31 rather than 31 to 2.
            allDays.minOf { it.day() } to allDays.maxOf { it.day() }
        } else {
            // Repeats the check above inside the remembered block, which reruns only when days or
            // today change.
            require(allDays.count {
                it.day() == today
            } == 1) {
                "Today $today is not in the list of days"
            }

            // A first day above today belongs to the previous month, so the month starts at 1;
            // e.g. 29, 30, 1, ... with today 15 gives start 1.
            val start = if (allDays.first().day() > today) 1 else allDays.first().day()
            // When it closes with days numbered below today, the month ends at the last day from
            // today on, e.g. 31, 1..30, 1, 2 with today 15 gives end 30, not the leading 31.
            val end =
                if (allDays.last().day() < today) allDays.last {
                    it.day() >= today
                }.day() else allDays.last().day()

            start to end
        }
    }

    Column(modifier) {
        for ((i, week) in days.withIndex()) {
            // A spacer above every week plus one after the last leaves an 8 dp gap between and
            // around the rows.
            Spacer(Modifier.height(8.dp))

            val lastIndex = days.size - 1

            val weekPosition = when (i) {
                0 -> {
                    WeekPosition.First
                }

                lastIndex -> {
                    WeekPosition.Last
                }

                else -> {
                    WeekPosition.Mid
                }
            }

            WeekRow(
                weekDays = week,
                position = weekPosition,
                today = today,
                currentMonth = currentMonth,
                colors = colors
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun WeekRow(
    weekDays: List<DayOfMonth>,
    position: WeekPosition,
    today: Int?,
    currentMonth: Pair<Int, Int>,
    colors: CalendarStyle
) {
    // Rebuilt only when a key changes; the result always has seven entries, because middle weeks
    // must hold seven and edge weeks are padded.
    val weekItems = remember(weekDays, position, today, currentMonth) {
        val items: List<CalendarDayItem> = weekDays.map { dayOfMonth ->
            val number = dayOfMonth.day()!!
            // Without today the range spans every number in the grid, so every cell counts as in
            // the month.
            val inCurrentMonth = number in currentMonth.first..currentMonth.second
            // isFuture needs inCurrentMonth so that leading days of the previous month, e.g. 30
            // with today 15, aren't treated as future.
            CalendarDay(
                number = number,
                isToday = number == today,
                isCurrentMonth = inCurrentMonth,
                isFuture = today != null && inCurrentMonth && number > today,
                state = dayOfMonth
            )
        }

        //Add the empty days to the beginning or end of the week to fill in the gaps
        if (items.size < 7 && position == WeekPosition.First) {
            // E.g. a first week of 3 days gets 4 Empty cells in front, so its days sit in the
            // right-hand columns.
            List(7 - items.size) { Empty } + items
        } else if (items.size < 7 && position == WeekPosition.Last) {
            // A last week is padded after its days instead.
            items + List(7 - items.size) { Empty }
        } else items
    }

    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        for ((i, day) in weekItems.withIndex()) {
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .let {
                        // Don't draw over empty days
                        if (day is CalendarDay) {
                            // weekItems always has seven entries here, so i > 0 and i < 6 keep the
                            // neighbour lookups in bounds. Cells at the row edges get Empty as
                            // their neighbour.
                            it.drawWithCache(
                                DayDecorationCache(
                                    day = day,
                                    previousDay = if (i > 0) weekItems[i - 1] else Empty,
                                    colors = colors,
                                    nextDay = if (i < 6) weekItems[i + 1] else Empty,
                                )
                            )
                        } else it
                    },
                contentAlignment = Alignment.Center
            ) {
                if (day is CalendarDay) {
                    val decorationRes = when {
                        // The first matching flag wins, so a day that is both special and marked
                        // shows only the freeze icon.
                        day.isSpecial -> R.drawable.ic_streak_calendar_freeze
                        day.isMarked -> R.drawable.ic_streak_calendar_silver
                        day.isHighlighted -> R.drawable.ic_streak_calendar_gold
                        else -> null
                    }

                    if (decorationRes != null) {
                        Image(
                            painter = painterResource(decorationRes),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }

                    val textColor = when {
                        // isFuture is checked first, so a future day keeps the future colour even
                        // when it is marked or enabled.
                        day.isFuture -> colors.futureTextColor
                        day.isSpecial -> colors.frozenTextColor
                        day.isMarked -> colors.silverTrophyTextColor
                        day.isHighlighted -> colors.goldenTrophyTextColor
                        day.isEnabled && !day.isToday -> colors.awardedTextColor
                        day.isEnabled && day.isToday -> colors.awardedTodayTextColor
                        // Reached only by a today that isn't enabled, which DayDecorationDrawer
                        // draws with the todayBackgroundColor circle.
                        day.isToday -> colors.todayTextColor
                        else -> colors.daysColor
                    }

                    Text(
                        text = "${day.number}",
                        modifier = Modifier.padding(bottom = 1.dp),
                        color = if (day.isCurrentMonth) textColor else textColor.copy(alpha = 0.4f),
                        textAlign = TextAlign.Center,
                        style = DlsTheme.typography.caption
                    )
                }
            }
        }
    }
}
