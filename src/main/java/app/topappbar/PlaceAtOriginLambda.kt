/*
 * Placement callback that puts the one measured placeable it holds at the layout's origin, with no
 * offset.
 */
package app.topappbar

import androidx.compose.ui.layout.Placeable

class PlaceAtOriginLambda(val placeable: Placeable): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
        }
    }

}
