package app.billing;

/**
 * A type that app.factories.MiscProviderFactory uses; no line of the program calls a member of it yet.
 */
public class PurchaseSource {
}
