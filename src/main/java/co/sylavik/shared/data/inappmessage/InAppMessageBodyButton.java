package co.sylavik.shared.data.inappmessage;

/**
 * A body element that is a button.
 */
public abstract class InAppMessageBodyButton extends InAppMessageBody implements InAppMessageButton {
    private InAppMessageAction action;

    @Override
    public InAppMessageAction getAction() {
        return action;
    }
}
