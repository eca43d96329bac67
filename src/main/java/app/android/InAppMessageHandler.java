package app.android;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.inappmessage.InAppMessage;

import com.google.common.collect.k0_2;

import app.inappmessage.InAppMessageBuilder;
import goal.progress.GoalProgressView;

/**
 * The goal-progress view bound to one resumed activity (ActivityTracker attaches one at a time):
 * shows the presenter's in-app messages and opens its deep links on that activity. When a message
 * is dismissed, an activity that implements DismissCallback is told.
 */
public final class InAppMessageHandler implements GoalProgressView {

    /** Implemented by activities that want to know when an in-app message was dismissed. */
    public interface DismissCallback {
        void onDismiss();
    }

    public final BaseActivity activity;

    public InAppMessageHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getScreenName() {
        return activity.getScreenName();
    }

    @Override
    public void showInAppMessage(InAppMessage inAppMessage, k0_2<String, String> replacements) {
        InAppMessageBuilder.InAppMessageDialog dialog = new InAppMessageBuilder(activity).new InAppMessageDialog(inAppMessage);
        dialog.onDismiss = new androidx.activity.b_2(this, 22);
        dialog.withMappings(replacements);
        dialog.show();
    }

    @Override
    public void showDeepLink(DeepLinkMessage deepLinkMessage) {
        // Making a dialog gives the builder its deeplink launcher on this activity.
        InAppMessageBuilder.InAppMessageDialog dialog = new InAppMessageBuilder(activity).new InAppMessageDialog(deepLinkMessage.getResultInAppMessage());
        dialog.builder.deeplinkLauncher.launchDeeplink(deepLinkMessage.getValue());
    }
}
