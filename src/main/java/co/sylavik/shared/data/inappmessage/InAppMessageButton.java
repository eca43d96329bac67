package co.sylavik.shared.data.inappmessage;

/**
 * Anything in an in-app message that can be pressed, with what a press does.
 */
public interface InAppMessageButton {
    InAppMessageAction getAction();
}
