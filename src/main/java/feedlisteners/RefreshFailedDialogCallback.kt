package feedlisteners

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment

/** The circle feed's failed manual refresh dialog: retry asks the presenter to refresh again. */
class RefreshFailedDialogCallback(private val fragment: CircleFeedFragment) : AlertDialogBuilder.Callback {
    override fun onPositiveClick(dialog: DialogInterface) {
        fragment.presenter.onDismiss()
    }
}
