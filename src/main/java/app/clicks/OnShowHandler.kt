/*
 * Keeps one show listener for several dialogs, and the kind field picks what happens and how the
 * target is cast. Kind 0 sizes a DownloadDialog, makes its views visible and starts its steps.
 * Kind 1 tints the spinner of a ProgressDialog. Every other kind forwards the event to the
 * AlertDialogBuilder's own show listener and may record an analytics event. If the kind does not
 * match the target, the cast throws ClassCastException.
 */
package app.clicks

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.platform.b2_2
import app.analytics.AnalyticsEvent
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.DisplayUtils
import co.sylavik.app.R
import compat.ContextCompatHelper

// Shared show listener; kind tells which type the target has
class OnShowHandler(val target: Any, val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val download = target as DownloadDialog
                // With a null binding nothing happens. With no container, return@let skips the
                // rest of the block.
                download.binding?.let { it ->
                    val root = it.container ?: return@let
                    val height = DisplayUtils.getScreenHeight(download.context)
                    // The minimum height is a third of the screen height, for example 2400 px
                    // gives 800.
                    root.minimumHeight = height / 3
                    it.headerView.visibility = View.VISIBLE
                    it.slidingView.visibility = View.VISIBLE
                    // pendingSteps is set from ANIMATED_STEPS each time the dialog is shown,
                    // before runNextStep is called.
                    download.pendingSteps = DownloadDialog.ANIMATED_STEPS.r_4()
                    download.runNextStep()
                }
            }
            1 -> {
                val context = target as Context
                val progressDrawable = (dialog as ProgressDialog).findViewById<ProgressBar>(
                    android.R.id.progress
                ).indeterminateDrawable
                // SRC_IN keeps the shape of the indeterminate drawable and replaces its colors
                // with dark_hot_pink.
                progressDrawable.setColorFilter(
                    ContextCompatHelper.getColor(context, R.color.dark_hot_pink), PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                val dialogBuilder = target as AlertDialogBuilder
                // The builder's own show listener runs first and is skipped when it is null. The
                // tracking below runs either way.
                dialogBuilder.onShowListener?.onShow(dialog)
                if (!b2_2.v0(dialogBuilder.tag)) {
                    // The event is named "InAppMessage Viewed" and carries the builder's tag as
                    // its Id parameter.
                    AnalyticsEvent.track(
                        "InAppMessage Viewed",
                        AnalyticsEvent.EventParams("Id", dialogBuilder.tag),
                        true
                    )
                }
            }
        }
    }
}
