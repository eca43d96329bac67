/*
 * Layout callback for the anchor element. It stores the anchor's bottom edge in root coordinates
 * and reruns the same comparison as the app bar callback.
 */
package app.topappbar

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class UpdateAnchorOnPlacedMin(
    val state: TopAppBarState
): Function1<LayoutCoordinates, Unit>{

    override fun invoke(coordinates: LayoutCoordinates) {
        val myState = state
        // Any other state type throws IllegalStateException on the first placement.
        if(myState !is FadingTopAppBarState) throw IllegalStateException("HidingBackgroundTopAppBarState should be of type HidingBackgroundTopAppBarAnchorState")
        // Bottom edge of the anchor in root coordinates.
        myState.anchorBottom = coordinates.positionInRoot().y + coordinates.size.height
        // Whichever callback runs last decides the flag, using the newest value of its own edge.
        myState.scrolledVisible.value = myState.appBarBottom > myState.anchorBottom
    }

}
