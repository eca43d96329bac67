package co.sylavik.shared.data.source.remote;

/**
 * A type that app.factories.ManagerFactory uses; no line of the program calls a member of it yet.
 */
public class PurchaseBackend {
}
