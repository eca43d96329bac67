package reportsheet

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.feed.model.ReportReason

/**
 * State of the post details' report sheet, shared at activity scope under the screen's tag: the
 * screen's handlers for a reported post or comment, and the sheet's loading and error flags
 * while a report is sent.
 */
class ReportSheetViewModel : ViewModel() {
    var reportPostListener: ((ReportReason) -> Unit)? = null
    var reportCommentListener: ((ReportReason) -> Unit)? = null
    val loadingState = ObservableBoolean(false)
    val errorState = ObservableBoolean(false)
}
