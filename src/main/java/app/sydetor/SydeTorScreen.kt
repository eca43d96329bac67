/*
 * Connects the challenges presenter to the screen. SydeTorSubscribed collects the presenter's
 * state and reacts to its effects by closing the screen or opening a challenge. It also builds
 * SydeTorHandlers, whose callbacks are method references back to the presenter. SydeTorScreen
 * draws a Scaffold with a dice floating button and the list body, and adds the random challenge
 * dialog while the state asks for it. Clicks go through the handlers to the presenter, and each
 * new state it emits recomposes the screen.
 */
package app.sydetor

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.welvodex.ChallengeState
import app.welvodex.ChallengesPresenter
import app.welvodex.SydeTorStateBase
import mvi.compose.CollectEffects as LaunchedEffect
import mvi.compose.collectState as collectAsState
import app.topappbar.AppTheme
import app.topappbar.appColors
import co.sylavik.app.R
import text.TextFormatter

@SuppressLint("UnrememberedMutableState")
@Composable
fun SydeTorScreen(
    state: SydeTorStateBase,
    textFormatter: TextFormatter?,
    handlers: SydeTorHandlers
) {
    SydeTorContainer(colorResource(id = R.color.blueberry)) {
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            floatingActionButton = { RollDiceIcon(handlers = handlers) },
            backgroundColor = MaterialTheme.colors.primary
        ) { padding ->
            ScaffoldBodyContent(
                padding = padding,
                handlers = handlers,
                state = state,
                textFormatter = textFormatter
            )
        }
        // The dialog is composed only while this flag is true, so a new state with the flag
        // cleared removes it.
        if (state.isShowRandomChallengeDialog()) {
            RollDiceButton(handlers = handlers)
        }
    }
}

@Composable
fun SydeTorSubscribed(
    mviHost: ChallengesPresenter,
    textFormatter: TextFormatter?,
    componentHandlers: SydeTorComponentHandlers
) {
    // Read through a delegate, so each new presenter state recomposes this function.
    val state by mviHost.collectAsState()

    mviHost.LaunchedEffect { challengeState ->
        when {
            // Compared by identity (===), so only that exact action object closes the screen.
            challengeState === ChallengeState.ChallengeAction.CLOSE_SCREEN -> componentHandlers.closeScreen()

            // Effects that are neither the close action nor an OpenChallengeBase are ignored. The
            // else branch relies on the smart cast to call getChallenge().
            challengeState !is ChallengeState.OpenChallengeBase -> Unit
            else -> componentHandlers.openChallenge(challengeState.getChallenge())
        }
    }

    // Keyed on mviHost, so the handlers and their method references are rebuilt only when the
    // presenter changes and stay stable across recompositions.
    val handlers = remember(mviHost) {
        SydeTorHandlers(
            challengeCountBadgeCallback = mviHost::onCloseScreenClicked,
            challengeItemClickCallback = mviHost::onChallengeSelected,
            rollDiceButtonCallback = mviHost::onDiceClicked,
            diceConfirmedHandler = mviHost::onConfirmRandomChallengeClicked,
            diceDismissedHandler = mviHost::onCancelRandomChallengeClicked
        )
    }

    SydeTorScreen(
        state = state,
        textFormatter = textFormatter,
        handlers = handlers
    )
}

// Close button shown as the top bar's navigation icon.
@Composable
fun ChallengeCountBadge(
    handlers: SydeTorHandlers
) {
    IconButton(onClick = handlers.challengeCountBadgeCallback) {
        CloseScreenIcon()
    }
}

@Composable
fun RollDiceIcon(handlers: SydeTorHandlers) {
    // The fixed 56.dp size is applied on top of the button's own sizing.
    FloatingActionButton(
        onClick = handlers.rollDiceButtonCallback,
        modifier = Modifier.size(56.dp)
    ) {
        DiceIcon()
    }
}

// Random challenge dialog, themed with topaz as the primary color.
@Composable
fun RollDiceButton(handlers: SydeTorHandlers) {
    AppTheme(
        colors = appColors().copy(primary = colorResource(id = R.color.topaz))
    ) {
        RollDiceDialogContent(actions = handlers)
    }
}
