package co.sylavik.app.deeplink;

/**
 * A type that app.inappmessage.InAppMessageBuilder uses; no line of the program calls a member of it yet.
 */
public class DeeplinkIntentBuilder {
}
