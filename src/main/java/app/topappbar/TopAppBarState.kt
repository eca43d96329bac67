package app.topappbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** What a hiding top app bar reads: whether its background shows once the content has scrolled. */
interface TopAppBarState {
    val scrolledVisible: State<Boolean>
}

/**
 * The state rememberHidingTopAppBarState gives: the bar and its anchor each store their bottom edge
 * (in root coordinates) when placed, and the background shows while the bar's bottom is below the
 * anchor's.
 */
class FadingTopAppBarState : TopAppBarState {
    var appBarBottom: Float = 0f
    var anchorBottom: Float = 0f
    override val scrolledVisible: MutableState<Boolean> = mutableStateOf(false)
}
