/*
 * Layout callback for the app bar. It records the bar's bottom edge in root coordinates and
 * recomputes the shared scrolled-over flag against the last anchor edge.
 */
package app.topappbar

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class UpdateAnchorOnPlacedMax(
    val state: TopAppBarState
): Function1<LayoutCoordinates, Unit>{

    override fun invoke(coordinates: LayoutCoordinates) {
        val myState = state
        if(myState !is FadingTopAppBarState) throw IllegalStateException("HidingBackgroundTopAppBarState should be of type HidingBackgroundTopAppBarAnchorState")
        // Bottom edge of the app bar in root coordinates.
        myState.appBarBottom = coordinates.positionInRoot().y + coordinates.size.height
        // With the bar bottom at 200 px and the anchor bottom at 180 px, 200 > 180 sets the flag
        // true; equal values give false.
        myState.scrolledVisible.value = myState.appBarBottom > myState.anchorBottom
    }

}
