package co.sylavik.shared.data.inappmessage;

/**
 * The close button of an in-app message.
 */
public class InAppMessageBodyButtonClose extends InAppMessageBodyButton {
    public static final String LABEL = "ButtonClose";
}
