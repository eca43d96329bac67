package pagedactions

import android.app.Activity

/** The paged-content screen's close button: the screen is left as it is. */
class CloseActionHandler(val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
