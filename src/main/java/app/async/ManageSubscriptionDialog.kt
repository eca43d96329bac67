/*
 * Drives the manage-subscription flow through three ActionListener callbacks that share one
 * progress dialog. onRetry shows a non-cancelable spinner and keeps it in dialog, and onConfirm
 * and onDismiss close that spinner first. onConfirm then shows an alert with a checkbox, and the
 * alert's button starts out disabled. onDismiss reports success for sku to the listener, passing
 * the user's current premium flag.
 */
package app.async

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.clicks.ButtonToggleListener
import app.clicks.DialogDismissListener
import app.clicks.ManageSubscriptionListener
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.DisplayUtils
import co.sylavik.app.R
import co.sylavik.app.billing.AndroidPurchaseManager

class ManageSubscriptionDialog(
    val manager: AndroidPurchaseManager,
    val listener: PurchaseCallback,
    val sku: String
) : ActionListener {

    /**
     * Holds the spinner from the latest onRetry; it is null until then, so the safe-call dismiss
     * does nothing.
     */
    var dialog: Dialog? = null

    override fun onConfirm() {
        dialog?.dismiss()
        val alertDialogBuilder = manager.dialogHelper
        val activity = manager.activity
        // The checkbox is indented with 10dp of padding and pulled left with an 8dp negative
        // margin.
        val state = CheckBox(activity)
        state.setText(R.string.lifetime_sub_alert_checkbox)
        state.setPadding(DisplayUtils.dp(10), 0, 0, 0)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(-DisplayUtils.dp(8), 0, 0, 0)
        state.layoutParams = layoutParams

        val builder = AlertDialogBuilder(activity)
        builder.setTitle(R.string.manage_subscription)
        builder.setTitleColor(R.color.dark_pink_five)
        builder.setPositiveText(R.string.ok_got_it)
        builder.positiveColor = R.color.dark_pink_five
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        // The listeners for the dialog and the checkbox are given the manager's helper, not this
        // builder.
        builder.setListener(ManageSubscriptionListener(alertDialogBuilder))

        val titleBuilder = builder.TitleBuilder(builder)
        titleBuilder.setTitle(R.string.lifetime_sub_alert_title)
        titleBuilder.setTitleColor(R.color.dark_pink_five)

        val alertBuilder = titleBuilder.build()
        alertBuilder.setMessage(activity.getString(R.string.cancel_previous_sub_alert_message), 0, -1)

        val view = View(activity)
        // An empty 22dp view placed above the checkbox as spacing.
        view.minimumHeight = DisplayUtils.dp(22)

        val customViews = alertBuilder.customViews
        customViews.add(view)
        customViews.add(state)
        val create = alertBuilder.create()
        create.setOnDismissListener(DialogDismissListener(this, 0))
        create.show()

        val button = create.getButton(-2)
        // The -2 button starts at 0.2 alpha, disabled and not activated; the checkbox's
        // ButtonToggleListener receives the helper and this button.
        state.setOnCheckedChangeListener(ButtonToggleListener(alertDialogBuilder, button))
        button.setAlpha(0.2f)
        button.isEnabled = false
        button.isActivated = false
    }

    override fun onDismiss() {
        dialog?.dismiss()
        val premiumSubscriber = manager.userStorage.isPremium()
        listener.onSuccess(sku, premiumSubscriber)
    }

    override fun onRetry() {
        val activity = manager.activity
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        var window = dialog.window
        if (window != null) {
            // ColorDrawable(0) is a fully transparent colour, so only the spinner layout shows.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setContentView(R.layout.layout_spinner_progress)
        dialog.show()
        this.dialog = dialog
    }

}
