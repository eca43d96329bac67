/*
 * On retry, shows the fragment's refresh spinner and calls the presenter's onDismiss; it needs the
 * fragment's binding, so it only works after onCreateView.
 */
package app.feed.postlist

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder

class RetryDialogListener(private val fragment: PostListFragment) :
    AlertDialogBuilder.DialogButtonListener() {

    override fun onRetry(dialog: DialogInterface) {
        fragment.binding.swipeRefreshLayout.isRefreshing = true
        fragment.getReportPresenter().onDismiss()
    }
}
