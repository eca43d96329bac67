/*
 * Show callback that logs an InAppMessage Viewed event carrying the message id each time the
 * dialog appears, but only when the dialog's trackEvents flag is set.
 */
package app.inappmessage;

import android.content.DialogInterface;

import app.analytics.AnalyticsEvent;

public final class InAppMessageShowListener implements DialogInterface.OnShowListener {
    public final InAppMessageBuilder.InAppMessageDialog dialog;

    public InAppMessageShowListener(InAppMessageBuilder.InAppMessageDialog inAppMessageDialog) {
        this.dialog = inAppMessageDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        InAppMessageBuilder.InAppMessageDialog inAppMessageDialog = this.dialog;
        if (inAppMessageDialog.trackEvents) {
            AnalyticsEvent.track("InAppMessage Viewed", new AnalyticsEvent.EventParams("Id", inAppMessageDialog.message.getId()), true);
        }
    }
}
