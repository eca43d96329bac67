/*
 * Carries the payload of one goal action, either an in-app message or a deep link; isInAppMessage
 * tells callers which one to read.
 */
package co.sylavik.shared.data.skillgoalprogress;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.data.Validatable;

public class GoalProgressAction implements Validatable {
    private DeepLinkMessage deepLink;
    private InAppMessage inAppMessage;

    public static GoalProgressAction newInstance(InAppMessage inAppMessage, DeepLinkMessage deepLink) {
        GoalProgressAction goalProgressAction = new GoalProgressAction();
        goalProgressAction.inAppMessage = inAppMessage;
        goalProgressAction.deepLink = deepLink;
        return goalProgressAction;
    }

    public DeepLinkMessage getDeepLink() {
        return deepLink;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    public boolean isInAppMessage() {
        return inAppMessage != null;
    }

    @Override
    public void validate() throws RuntimeException {
        // Exactly one of the two may be set: a message plus a link gives true ^ true = false, as
        // does having neither.
        b2_2.K(inAppMessage != null ^ deepLink != null, "one of: `inAppMessage` & `deepLink` must be null");
    }
}
