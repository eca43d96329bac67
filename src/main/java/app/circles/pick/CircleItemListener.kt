/*
 * Turns a tap on a circle item into a presenter call on the owning fragment, choosing add or
 * remove from the item's current selected flag.
 */
package app.circles.pick

import app.circles.items.CircleItemCallback
import app.circles.items.CircleItemViewModel

class CircleItemListener(val fragment: PickInitialCirclesFragment) : CircleItemCallback {
    override fun onCircleClicked(viewModel: CircleItemViewModel) {
        val circleId = viewModel.circleId
        // A selected value of false or null both count as unselected, so the tap joins the circle.
        if (viewModel.selected.get() == true) {
            fragment.presenter.removeCircle(circleId)
        } else {
            fragment.presenter.addCircle(circleId)
        }
    }
}
