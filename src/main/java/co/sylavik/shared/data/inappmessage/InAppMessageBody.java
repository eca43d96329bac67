package co.sylavik.shared.data.inappmessage;

/**
 * One element of an in-app message's body; the JSON's type field names its subclass.
 */
public abstract class InAppMessageBody {
}
