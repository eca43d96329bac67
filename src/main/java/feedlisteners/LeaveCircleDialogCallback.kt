package feedlisteners

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment

/**
 * The circle feed's leave confirmation: yes leaves the circle (the presenter's joinCircle, whose
 * request leaves it), no keeps it.
 */
class LeaveCircleDialogCallback(private val fragment: CircleFeedFragment) : AlertDialogBuilder.Callback {
    override fun onPositiveClick(dialog: DialogInterface) {
        fragment.presenter.joinCircle(fragment.circleId, fragment.circleName)
    }
}
