/*
 * Connects the streak overview to an MVI host and lays out its content. StreakOverviewMviScreen
 * collects the host's view state, maps it with overviewState, and hands over callbacks that each
 * dispatch an action back to the host. A SHOW_FREEZE_INFO effect opens the freeze dialog.
 * StreakOverviewScreen puts the header, calendar and freeze section in a scrolling column and adds
 * HidingTopAppBar, which shares one TopAppBarState with the header.
 */
package app.streak.overview

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import co.sylavik.app.R
import mvi.compose.CollectEffects as effects
import mvi.compose.collectState as observeAsState
import app.pridarex.PridaRexDialog
import app.pridarex.PridaRexSection
import streak.StreakDialogAction
import streak.StreakViewModel as StreakOverviewMviHost
import app.streak.state.StreakOverviewState
import app.dispatch6.DayStateUpdater
import app.journal2.ActionRouter
import coaching2.ActionDispatcher
import app.theme.DlsTheme
import app.theme.Shapes
import calendar.CalendarPager
import app.calendar.StreakStateHolder
import app.topappbar.HidingTopAppBar
import app.topappbar.rememberHidingTopAppBarState as rememberTopAppBarState

@Composable
fun StreakOverviewScreen(
    streakOverviewScreenState: StreakOverviewState,
    onDayClick: (Int) -> Unit = {},
    onFreezeInfo: () -> Unit = {},
    onClose: () -> Unit = {}
) {

    // This holder is remembered across recompositions and passed as the calendar's
    // dayStreakStatus. It is not derived from the screen state.
    val streakOverviewState = remember { StreakStateHolder() }

    val scrollState = rememberScrollState()

    // The same object goes to the header, where the large number reports its placement, and to
    // HidingTopAppBar below.
    val state = rememberTopAppBarState()

    val isSuccessful = streakOverviewScreenState.isSuccessful
    val successfulRunLength = streakOverviewScreenState.successfulRunLength.toString()

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {

        StreakOverviewAppBar(Modifier, streakOverviewScreenState, state)

        Text(
            stringResource(id = R.string.streak_calendar),
            Modifier.padding(16.dp),
            color = DlsTheme.colors.content.secondary,
            style = DlsTheme.typography.headline
        )

        // The state must return non-null day names and day states here, or the !! operators throw.
        CalendarPager(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .background(DlsTheme.colors.content.container, Shapes.card),
            dayNames = streakOverviewScreenState.dayNames()!!,
            months = streakOverviewScreenState.dayStates()!!,
            dayStreakStatus = streakOverviewState,
            onPageSelected = onDayClick
        )

        // The section appears whenever totalAvailable is nonzero: 2 shows it and 0 hides it.
        streakOverviewScreenState.freezeState.let { freezeState ->
            if (freezeState.totalAvailable != 0) {
                PridaRexSection(
                    freezeDaysLeft = freezeState.totalAvailable,
                    freezeMaxUses = freezeState.maxEquipped,
                    onFreezeInfo = onFreezeInfo
                )
            }
        }
    }

    // The collapsed title joins the run length and the label with a space. When the state is
    // unsuccessful, both parts are empty and only that space remains.
    HidingTopAppBar(
        title = {
            Text(
                text = "${if (isSuccessful) successfulRunLength else ""} ${
                    DayStreakLabel(
                        streakOverviewScreenState
                    )
                }",
                color = DlsTheme.colors.content.primary,
                style = DlsTheme.typography.title
            )
        },
        navigationIcon = {
            IconButton(onClick = onClose, content = CloseButtonContent)
        },
        appBarState = state,
        collapsedContainerColor = DlsTheme.colors.accent.primary,
        expandedContainerColor = DlsTheme.colors.content.primary
    )

}

@Composable
fun StreakOverviewMviScreen(
    mviHost: StreakOverviewMviHost
) {

    val viewState by observeAsState(mviHost)

    // The dialog flag is set by the effect handler below and cleared by the dialog's dismiss
    // lambda.
    val showFreezeDialog = remember { mutableStateOf(false) }

    mviHost.effects {
        if (it == StreakDialogAction.Choice.SHOW_FREEZE_INFO) {
            showFreezeDialog.value = true
        }
    }

    // The lambda is remembered so the same instance is reused across recompositions. Each selected
    // page index is wrapped with 1 and the host in a DayStateUpdater.
    val onDayClick = remember {
        { index: Int ->
            mviHost.dispatchAction(DayStateUpdater(index, 1, mviHost))
        }
    }
    // These send an action object on each press. Opening the dialog is left to the effect handler
    // above.
    val onFreezeInfo = { mviHost.dispatchAction(ActionRouter(11)) }
    val onClose = { mviHost.dispatchAction(ActionDispatcher(19)) }

    StreakOverviewScreen(
        streakOverviewScreenState = mviHost.overviewState(viewState),
        onDayClick = onDayClick,
        onFreezeInfo = onFreezeInfo,
        onClose = onClose
    )

    if (showFreezeDialog.value) {
        PridaRexDialog { showFreezeDialog.value = false }
    }
}

/**
 * Returns an empty string when the state is unsuccessful, so callers can place the label
 * unconditionally.
 */
@Composable
fun DayStreakLabel(
    streakOverviewScreenState: StreakOverviewState
): String {
    return if (streakOverviewScreenState.isSuccessful) stringResource(R.string.day_streak) else ""
}
