/*
 * Groups every colour a calendar paints with. Each colour defaults to a DlsTheme colour, so
 * callers override only the ones they change.
 */
package calendar

import androidx.compose.ui.graphics.Color
import app.theme.DlsTheme

/**
 * The defaults are read from DlsTheme.colors each time an instance is built without them. Two of
 * them, awardedTodayTextColor and frozenTextColor, share dimmedAlpha.
 */
data class CalendarStyle(
    val weekDayNamesColor: Color = DlsTheme.colors.text.tertiary,
    val daysColor: Color = DlsTheme.colors.text.secondary,
    val todayTextColor: Color = DlsTheme.colors.text.secondary,
    val todayBackgroundColor: Color = DlsTheme.colors.text.highlight,
    val futureTextColor: Color = DlsTheme.colors.text.muted,
    val awardedTextColor: Color = DlsTheme.colors.reward.content,
    val awardedBackgroundColor: Color = DlsTheme.colors.reward.container,
    val awardedTodayTextColor: Color = DlsTheme.colors.dimmedAlpha,
    val awardedTodayBackgroundColor: Color = DlsTheme.colors.reward.containerAccent,
    val frozenTextColor: Color = DlsTheme.colors.dimmedAlpha,
    val silverTrophyTextColor: Color = DlsTheme.colors.text.secondary,
    val goldenTrophyTextColor: Color = DlsTheme.colors.trophy.gold,
    // The month header's colour, the one Calendar draws its title in; CalendarPager tints its arrows with it.
    val colorHeaderText: Color = DlsTheme.colors.text.primary
)
