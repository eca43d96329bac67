package feedlisteners

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment

/**
 * The circle feed's "join to do this" dialog: joining starts the join (the held-back post action
 * is replayed once the feed shows the circle joined); declining drops the held-back action.
 */
class JoinRequiredDialogCallback(private val fragment: CircleFeedFragment) : AlertDialogBuilder.Callback {
    override fun onPositiveClick(dialog: DialogInterface) {
        fragment.presenter.openOrJoinCircle(fragment.circleId, true)
    }

    override fun onNegativeClick(dialog: DialogInterface) {
        fragment.postJoinAction = null
        fragment.postJoinPost = null
    }
}
