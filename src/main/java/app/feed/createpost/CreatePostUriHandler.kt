/*
 * Continues a task that produces a Uri, as the log calls it, for a temporary copy. Failures are
 * logged, success is passed to the fragment, and the continuation result is always null.
 */
package app.feed.createpost

import android.net.Uri
import app.task.Continuation
import app.task.Task
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment
import co.sylavik.shared.Ln

class CreatePostUriHandler<TTaskResult, TContinuationResult>(
    private val fragment: CreatePostFragment
) : Continuation<TTaskResult, TContinuationResult> {

    override fun continueWith(task: Task<TTaskResult>) : TContinuationResult? {
        if (task.isFaulted) {
            Ln.e("CreatePostFragment", task.error, "Cannot copy Uri to a temporary file")
        } else if (fragment.isVisible) {
            // This unchecked cast throws if the task produced anything other than a Uri.
            val tempFile = task.result as Uri
            fragment.setPhotoUri(tempFile)
        }

        return null
    }
}
