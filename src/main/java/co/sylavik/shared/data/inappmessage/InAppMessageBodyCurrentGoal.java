package co.sylavik.shared.data.inappmessage;

/**
 * Shows the user's current goal in the message.
 */
public class InAppMessageBodyCurrentGoal extends InAppMessageBody {
    public static final String LABEL = "CurrentGoal";
}
