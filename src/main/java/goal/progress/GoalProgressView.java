/*
 * Callbacks the goal progress presenter uses to show a progress action, either as an in-app
 * message with placeholder replacements or as a deep link.
 */
package goal.progress;

import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.inappmessage.InAppMessage;

import com.google.common.collect.k0_2;

import presenter.ScreenNamed;

public interface GoalProgressView extends ScreenNamed {

    /**
     * Display an in-app message
     */
    void showInAppMessage(InAppMessage inAppMessage, k0_2<String, String> replacements);

    void showDeepLink(DeepLinkMessage deepLinkMessage);
}
