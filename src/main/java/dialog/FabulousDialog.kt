package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import co.sylavik.app.R

/**
 * A dialog showing [view], whose action button (id unlockButton) calls [onListener]. The click
 * does not close the dialog; the listener decides that.
 */
class FabulousDialog(context: Context, view: View) : Dialog(context) {

    var onListener: (() -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        view.findViewById<View>(R.id.unlockButton)?.setOnClickListener { onListener?.invoke() }
    }

    companion object {
        /**
         * The dialog shown once a purchase went through. For a web user its button reads "Back",
         * since it leaves the screen; for others it reads "Continue".
         */
        @JvmStatic
        fun createSuccessDialog(activity: Activity, isWeb: Boolean): FabulousDialog {
            val view = View.inflate(activity, R.layout.dialog_fabulous_success, null)
            (view.findViewById<View>(R.id.unlockButton) as Button).setText(
                    if (isWeb) R.string.dialog_fabulous_success_back else R.string.dialog_fabulous_success_continue)
            return FabulousDialog(activity, view)
        }
    }
}
