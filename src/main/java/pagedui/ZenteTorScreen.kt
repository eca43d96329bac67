/*
 * Draws the paged-content screen from the store's state and routes taps and store posts to the
 * handlers held in ZenteTorCallbacks. ZenteTorScreen collects the state and the effects and keeps
 * two pieces of local UI state: a content-missing flag and a pending video error. It hands the
 * current page to ZenteTorPage and the state's buttons to PageButtons. PageButton picks a handler
 * by the action's type, so the store decides which buttons exist and the handlers decide what a
 * tap dispatches.
 */
package pagedui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.caption.ui.DetailPage
import app.caption.ui.VideoCaptionPage
import app.caption.ui.WalkingPage
import app.caption.ui.showFeedback
import app.caption.ui.showQuestionChoice
import app.caption.ui.showQuestionTextInput
import app.content5.ContentPage
import app.content5.ContentPageAction
import app.content5.QuoteContentPageBase
import app.content5.TextMediaContentPageBase
import app.content5.TitleContentPageBase
import app.feedback3.ContentPageFeedbackBase
import app.zentetor.ZenteTorEvent
import app.zentetor.ZenteTorStateBase
import app.zentetor.ZenteTorStore
import content.question.ContentPageQuestion
import content.question.ContentPageQuestionTextBase
import handlers.PageHandlers
import mvi.compose.CollectEffects
import mvi.compose.collectState
import video.VideoPlayer
import zentetor.ZenteTorAction

/**
 * The paged-content screen: the close button, the share button when the state has one and the
 * progress through the pages above the current page, and the page's back and next buttons under
 * it. Until the content is there a progress indicator shows; content that could not be loaded
 * offers a retry. A video error the store posts shows as a dialog.
 */
@Composable
fun ZenteTorScreen(store: ZenteTorStore, videoPlayer: VideoPlayer, callbacks: ZenteTorCallbacks) {
    // The state is read through a delegate, so each change to it recomposes this function and what
    // it calls.
    val state by store.collectState()
    // Set only by the CONTENT_MISSING_ERROR effect and cleared when content arrives; remember
    // keeps it across recompositions.
    var contentMissing by remember { mutableStateOf(false) }
    // Holding the event itself keeps its title, message and button texts for the dialog; null
    // means no dialog is shown.
    var videoError by remember { mutableStateOf<ZenteTorEvent.VideoErrorEvent?>(null) }
    // Two known posts are handled here; anything else goes to ViewModelHandler, which shares or
    // finishes the activity.
    store.CollectEffects { effect ->
        when (effect as Any) {
            // This flag alone does not show the retry view: the box below checks for a current
            // page first.
            ZenteTorAction.Choice.CONTENT_MISSING_ERROR -> contentMissing = true
            is ZenteTorEvent.VideoErrorEvent -> videoError = effect as ZenteTorEvent.VideoErrorEvent
            else -> callbacks.viewModel(effect)
        }
    }
    // The loaded content's full-screen look goes into the state once per content.
    val zenteTor = state.zenteTor
    // Keyed on the content, the block runs again only when a different content arrives, not on
    // each recomposition.
    LaunchedEffect(zenteTor) {
        if (zenteTor != null) {
            // Clearing the flag here hides the retry view once a retried load has succeeded.
            contentMissing = false
            // This dispatches FullScreenUpdate; the colour read below comes from the state, so it
            // only appears once that update has been applied.
            callbacks.page(zenteTor.fullScreenThemeColor, zenteTor.fullScreenBackgroundVideoUrl)
        }
    }
    val themeColor = state.fullScreenThemeColor
    // A null colour gives white; otherwise the text must be in a form parseColor reads, such as
    // "#1A2B3C".
    val background = if (themeColor != null) Color(android.graphics.Color.parseColor(themeColor)) else Color.White
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The handler is itself a () -> Unit, so it serves directly as the click handler; it
            // finishes the activity.
            IconButton(onClick = callbacks.close) {
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
            Text("${state.percentageCompleted}%", modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
            // A tap posts a side effect through the store's container instead of changing the
            // state.
            if (state.hasShareButton) {
                TextButton(onClick = callbacks.share) { Text("Share") }
            }
        }
        // weight(1f) gives the page area all the height that the top row and the button row leave.
        Box(modifier = Modifier.weight(1f).fillMaxWidth().padding(16.dp)) {
            val page = state.currentItem
            // A page wins over the error flag, and the spinner shows whenever there is neither a
            // page nor the flag.
            when {
                page != null -> ZenteTorPage(page, videoPlayer, callbacks)
                contentMissing -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("This content could not be loaded.")
                    // Retry fetches the content again by the id the state holds; Back runs the
                    // activity's own back handling.
                    Button(onClick = callbacks.retry) { Text("Retry") }
                    TextButton(onClick = callbacks.back) { Text("Back") }
                }
                else -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        // The buttons row is drawn even while loading or on error, from whatever buttons the state
        // holds.
        PageButtons(state, callbacks)
    }
    // Both dialog buttons clear the error; only the negative one also goes on to the next page.
    videoError?.let { error ->
        AlertDialog(
            onDismissRequest = { videoError = null },
            title = { Text(error.title) },
            text = { Text(error.message) },
            confirmButton = { TextButton(onClick = { videoError = null }) { Text(error.positiveText) } },
            dismissButton = {
                TextButton(onClick = {
                    videoError = null
                    callbacks.scroll()
                }) { Text(error.negativeText) }
            },
        )
    }
}

/** The current page, drawn by its kind. */
@Composable
fun ZenteTorPage(page: ContentPage, videoPlayer: VideoPlayer, callbacks: ZenteTorCallbacks) {
    // A page of several of these types takes the first matching branch; a page of none of them, or
    // a feedback page without a result, draws nothing.
    when (page) {
        is ContentPageQuestion -> showQuestionChoice(page, callbacks.quiz)
        is ContentPageQuestionTextBase -> showQuestionTextInput(page, callbacks.quiz)
        is ContentPageFeedbackBase -> if (page.result != null) showFeedback(page)
        is TextMediaContentPageBase -> VideoCaptionPage(
            page, videoPlayer, PageHandlers(callbacks.viewModel::openLink, {}, callbacks.scroll))
        is TitleContentPageBase -> DetailPage(page)
        is QuoteContentPageBase -> WalkingPage(page)
    }
}

/**
 * The state's left (back) and right buttons. Mark as read finishes the content, the feedback
 * outcome's button goes on from a feedback page, the others navigate.
 */
@Composable
fun PageButtons(state: ZenteTorStateBase, callbacks: ZenteTorCallbacks) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // Safe casts turn a button of another type into null, so it is not drawn.
        val left = state.leftButton as? ContentPageAction
        val right = state.rightButton as? ContentPageAction
        // The empty Box holds the left slot so that SpaceBetween keeps the right button at the
        // right end.
        if (left != null) PageButton(left, callbacks) else Box(Modifier)
        if (right != null) PageButton(right, callbacks)
    }
}

@Composable
fun PageButton(action: ContentPageAction, callbacks: ZenteTorCallbacks) {
    val onClick = {
        when (action.type) {
            // BACK and all other types fall to NavigationActionHandler, which sends BACK backward
            // and every other type forward.
            ContentPageAction.Type.MARK_AS_READ -> callbacks.finish()
            ContentPageAction.Type.CUSTOM -> callbacks.feedback()
            else -> callbacks.navigation(action)
        }
    }
    // Highlighted actions draw as filled buttons and the others as text buttons; when isEnabled is
    // false, neither fires onClick.
    if (action.isHighlighted) {
        Button(onClick = onClick, enabled = action.isEnabled) { Text(action.label) }
    } else {
        TextButton(onClick = onClick, enabled = action.isEnabled) { Text(action.label) }
    }
}
