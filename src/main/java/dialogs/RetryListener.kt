package dialogs

import android.content.DialogInterface
import app.postlist.PostListFragment
import app.ui.shared.AlertDialogBuilder

/**
 * The positive button of a post list's "manual refresh failed" dialog: it runs the manual
 * refresh again, as the list's swipe-to-refresh does (the presenter's onDismiss).
 */
class RetryListener(private val fragment: PostListFragment) : AlertDialogBuilder.DialogButtonListener() {

    override fun onRetry(dialog: DialogInterface) {
        fragment.getReportPresenter().onDismiss()
    }
}
