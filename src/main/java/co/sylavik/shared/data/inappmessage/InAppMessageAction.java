package co.sylavik.shared.data.inappmessage;

import co.sylavik.shared.data.DeepLinkMessage;

/**
 * What pressing a button does: send an event, open a deeplink or another message, and maybe send
 * the text of an edit text of the message.
 */
public class InAppMessageAction {
    private String event;
    private DeepLinkMessage deepLink;
    private InAppMessage inAppMessage;
    private String sendEditTextWithId;

    public String getEvent() {
        return event;
    }

    public DeepLinkMessage getDeepLink() {
        return deepLink;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    public String getSendEditTextWithId() {
        return sendEditTextWithId;
    }
}
