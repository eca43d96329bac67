/*
 * Holds one footer button's label, its color as text and the action a press runs, returned
 * unchanged by its getters.
 */
package co.sylavik.shared.data.inappmessage;

/**
 * A dialog button under an in-app message.
 */
public class InAppMessageFooterButton implements InAppMessageButton {
    private String text;
    private String color;
    private InAppMessageAction action;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    /**
     * Implements InAppMessageButton, so footer buttons and body buttons expose their action the
     * same way.
     */
    @Override
    public InAppMessageAction getAction() {
        return action;
    }
}
