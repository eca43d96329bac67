package co.sylavik.shared.data.inappmessage;

/**
 * A body element of a type this app does not know; it is left out when the message shows.
 */
public class InAppMessageBodyUnknown extends InAppMessageBody {
}
