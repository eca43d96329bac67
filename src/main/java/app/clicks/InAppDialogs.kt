/*
 * Builds the app's alert dialogs on AlertDialogBuilder. A Factory shared through the companion
 * creates them. createDialog returns a builder that is configured but not yet built, with all its
 * callbacks wrapped in one ActivityDialogListener. createAlert and createErrorDialog go on through
 * TitleBuilder and bodyBuilder and then create the dialog. The outer class only holds the
 * DeeplinkLauncher, which ManageSubscriptionListener reads to open a deeplink.
 */
package app.clicks

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.d_2
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import compat.ContextCompatHelper
import app.congrat.scenes.DeeplinkLauncher

class InAppDialogs(val deeplinkLauncher: DeeplinkLauncher<*>) {

    companion object {
        /**
         * One Factory instance is shared by all callers.
         */
        val factory = Factory()
    }

    class Factory {
        /**
         * The builder is returned unbuilt, so callers can still add a title builder, a body and
         * button settings. Its title is always the report_issue string.
         */
        fun createDialog(
            activity: Activity,
            @ColorRes color: Int = R.color.code_gray_2,
            drawable: Int? = null,
            onDismissAction: (() -> Unit)? = null,
            onPositiveAction: ((Activity) -> Unit)? = null,
            onCancelAction: (() -> Unit)? = null,
            onNeutralAction: (() -> Unit)? = null
        ): AlertDialogBuilder {
            val builder = AlertDialogBuilder(activity).apply {
                title = activity.getString(R.string.report_issue)
                // An explicit value wins over the resolved color resource
                drawable?.let { colorValue ->
                    themeColor = colorValue
                } ?: run {
                    themeColor = ContextCompatHelper.getColor(activity, color)
                }
                // All five callbacks go into one listener, and any of them may be null.
                listener = ActivityDialogListener(
                    onDismissAction,
                    onPositiveAction,
                    activity,
                    onCancelAction,
                    onNeutralAction
                )
            }
            return builder
        }

        /**
         * Builds a two-button alert with a red negative button, a gray positive button, a red
         * title of text size 24 and a gray body.
         */
        fun createAlert(
            context: BaseActivity,
            title: String,
            body: String,
            positiveCtaTitle: String,
            negativeCtaTitle: String,
            onCancelAction: (() -> Unit)?,
            onConfirmAction: (() -> Unit)?
        ): d_2 {
            val builder = AlertDialogBuilder(context).apply {
                this.negativeCtaTitle = negativeCtaTitle
                negativeColor(R.color.lipstick_red)
                // Both callbacks go to DialogCancelListener, and either may be null.
                listener = DialogCancelListener(onCancelAction, onConfirmAction)
                this.positiveCtaTitle = positiveCtaTitle
                positiveColor(R.color.code_gray_2)
            }
            val titleBuilder = builder.TitleBuilder().apply {
                this.title = title
                color(R.color.lipstick_red)
                textSize = 24
                gravity = 2
            }
            val bodyBuilder = titleBuilder.bodyBuilder().apply {
                this.body = body
                bodyColor(R.color.dove_gray)
            }
            // The dialog is created from the last builder in the chain: builder, then
            // TitleBuilder, then bodyBuilder.
            return bodyBuilder.create()
        }

        fun createSimpleAlert(
            context: BaseActivity,
            title: String,
            body: String,
            positiveCtaTitle: String,
            negativeCtaTitle: String,
            onCancelAction: (() -> Unit)?
        ): d_2 {
            // Passes null as the confirm action, so only the cancel callback is ever passed on.
            return createAlert(
                context, title, body, positiveCtaTitle, negativeCtaTitle, onCancelAction, null
            )
        }

        /**
         * Error dialog with a fixed title, body and Close button; drawable is used as the
         * icon.
         */
        fun createErrorDialog(
            activity: BaseActivity,
            @DrawableRes drawable: Int,
            onDismissAction: (() -> Unit)?,
            onPositiveAction: ((Activity) -> Unit)?
        ): d_2 {
            // The drawable argument of createDialog is not passed here, so the theme color comes
            // from the default code_gray_2 resource. This method's drawable is used only as the
            // title icon.
            val builder = createDialog(
                activity,
                onDismissAction = onDismissAction,
                onPositiveAction = onPositiveAction
            ).apply {
                // The dialog is made non-cancelable, and its one positive button is labelled
                // Close.
                cancelable = false
                positiveTextRes(R.string.close)
            }
            val titleBuilder = builder.TitleBuilder()
            titleBuilder.iconRes = drawable
            titleBuilder.titleRes(R.string.alert_error_title)
            val bodyBuilder = titleBuilder.bodyBuilder()
            bodyBuilder.bodyRes(R.string.alert_error_description)
            return bodyBuilder.create()
        }
    }
}
