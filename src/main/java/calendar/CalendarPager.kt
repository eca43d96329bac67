/*
 * Shows a list of calendar months as a horizontal pager with two arrow buttons overlaid along its
 * top. The pager's visible page is copied into the page counter held by the streak state holder
 * and reported through a callback. Arrow clicks only request a scroll and leave that copying to
 * record the change. The arrows are disabled whenever the pager and the stored counter disagree,
 * so a second click cannot be acted on before a scroll has been recorded.
 */
package calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.sylavik.app.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import model.CalendarMonth
import app.calendar.StreakStateHolder

@ExperimentalFoundationApi
@Composable
fun CalendarPager(modifier: Modifier = Modifier,
    dayNames: List<String>,
    months: List<CalendarMonth>,
    style: CalendarStyle = CalendarStyle(),
    dayStreakStatus: StreakStateHolder = remember { StreakStateHolder() },
    onPageSelected: (Int) -> Unit = {}
) {
    // The navigation row is drawn on top of the pager
    Box(modifier = modifier
        .padding(top = 8.dp, bottom = 12.dp)
        .fillMaxWidth()) {
        // The page count comes from the size of months, and the pager starts on page 0.
        val pagerState = rememberPagerState { months.size }
        val currentPage = dayStreakStatus.currentPage
        // Keyed only on pagerState, so the collector starts once for each pager state. If the
        // stored counter differs from the pager's first page, it is overwritten with that page and
        // reported.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }
                .distinctUntilChanged()
                .collect { page ->
                    if (page != currentPage.intValue) {
                        currentPage.intValue = page
                        onPageSelected(currentPage.intValue)
                    }
                }
        }
        // This scope is tied to this composable and lets a click handler run the suspending
        // scroll.
        val coroutineScope = rememberCoroutineScope()
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            // Higher page indices are laid out to the left
            reverseLayout = true
        ) { pageIndex ->
            val month = months[pageIndex]
            // The title joins month and year with a space, so a month "May" and year 2024 give
            // "May 2024".
            Calendar(
                title = "${month.month} ${month.year}",
                dayNames = dayNames,
                days = month.days(),
                highlightedDay = month.currentDayIndex,
                style = style,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
        }
        // Example: with the pager on page 2 of 5, clicking the left arrow asks for page 3. The
        // scroll moves the pager to 3 while the counter still holds 2, so both arrows are disabled
        // until the collector stores 3 and calls onPageSelected(3).
        NavigationRow(
            enabled = pagerState.currentPage == currentPage.intValue,
            currentPage = currentPage.intValue,
            pageCount = months.size,
            style = style,
            onPageSelected = { newPage ->
                if (newPage != currentPage.intValue && newPage in months.indices) {
                    // scrollToPage jumps without animation. The stored counter is updated by the
                    // collector, not here.
                    coroutineScope.launch { pagerState.scrollToPage(newPage) }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun NavigationRow(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    currentPage: Int,
    pageCount: Int,
    style: CalendarStyle,
    onPageSelected: (Int) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Pages run from 0 to pageCount - 1, so hasNext is false on the last page and hasPrevious
        // is false on page 0. With a single page, neither arrow is clickable.
        val hasNext = currentPage < pageCount - 1
        val hasPrevious = currentPage > 0
        // The left button asks for the higher index, which the reversed pager lays out to the
        // left. Its ripple radius of 24 dp is half the 48 dp box.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(48.dp)
                .clickable(
                    enabled = enabled && hasNext,
                    onClick = { onPageSelected(currentPage + 1) },
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = false,
                        radius = 24.dp
                    )
                )
        ) {
            // The icon is drawn only when a target page exists, but the 48 dp box stays in place
            // so the row layout does not shift.
            if (hasNext) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_thin_left),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.size(24.dp),
                    tint = style.colorHeaderText
                )
            }
        }
        // Pushes the two buttons to opposite ends of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The right button asks for the lower index, which lies to the right in the reversed
        // pager.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(48.dp)
                .clickable(
                    enabled = enabled && hasPrevious,
                    onClick = { onPageSelected(currentPage - 1) },
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = false,
                        radius = 24.dp
                    )
                )
                
        ) {
            if (hasPrevious) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_thin_right),
                    contentDescription = stringResource(R.string.next),
                    modifier = Modifier.size(24.dp),
                    tint = style.colorHeaderText
                )
            }
        }
    }

}
