/*
 * Lays out the screen body: a full-size LazyColumn filled by LazyColumnContent, followed by the
 * hiding top app bar, whose navigation slot holds the close button. Both receive the top bar state
 * remembered here.
 */
package app.sydetor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.rememberScrollOffset
import app.welvodex.SydeTorStateBase
import app.topappbar.HidingTopAppBar as SolneZoSurface
import app.topappbar.rememberHidingTopAppBarState
import text.TextFormatter

@Composable
fun ScaffoldBodyContent(
    padding: PaddingValues,
    handlers: SydeTorHandlers,
    state: SydeTorStateBase,
    textFormatter: TextFormatter?
) {
    // This one state object goes to both the title item in the list and SolneZoSurface, so
    // they share it.
    val topAppBarState = rememberHidingTopAppBarState()
    // Remembered, so the list's scroll position survives recomposition.
    val lazyListState = rememberLazyListState()
    // This offset is handed through LazyColumnContent to every challenge row.
    val scrollOffset = rememberScrollOffset()
    // Applies the Scaffold's inner padding so list content stays clear of the Scaffold's own bars.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        state = lazyListState,
        content = LazyColumnContent(
            textFormatter = textFormatter,
            topAppBarState = topAppBarState,
            handlers = handlers,
            scrollOffset = scrollOffset,
            state = state
        )
    )
    // Composed after the LazyColumn, so it is drawn above the list.
    SolneZoSurface(
        title = { SydeTorTopBarTitle() },
        navigationIcon = {
            ScreenBodyContent(handlers = handlers)
        },
        appBarState = topAppBarState
    )
}
