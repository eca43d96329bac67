package report

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.feed.model.ReportReason
import content.ContentItem

/**
 * State of the post list's report sheet (layout_post_feedback), shared at activity scope under the
 * screen's tag: the post being reported (from the sheet's data), the screen's handler for the
 * reason the user submits, and the sheet's loading and enabled flags while the report is sent.
 */
class ReportViewModel(application: Application) : BaseViewModel(application) {
    var submitHandler: ((ReportReason, ContentItem?) -> Unit)? = null
    val loadingState = MutableLiveData(false)
    val enabledState = MutableLiveData(false)
    var post: ContentItem? = null

    /** isLoading stays set: BottomSheetLayoutFragment keeps the sheet cancelable (Back closes it) while it is. */
    override fun load() {
        loadingState.setValue(false)
        enabledState.setValue(false)
    }

    override fun restoreState(bundle: Bundle?) {
        post = bundle?.getSerializable("EXTRA_POST") as ContentItem?
    }

    /** The user picked a reason: it goes to the screen with the post the sheet was opened for. */
    fun submit(reason: ReportReason) {
        submitHandler?.invoke(reason, post)
    }
}
