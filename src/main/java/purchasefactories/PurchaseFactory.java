package purchasefactories;

/**
 * A type that app.injection.ActivityComponentImpl (purchaseStateFactory) binds; no line of the program calls a member of it yet.
 */
public class PurchaseFactory {
}

