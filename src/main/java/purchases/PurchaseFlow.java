package purchases;

/**
 * A type that app.injection.ActivityComponentImpl (purchaseFlowProvider) binds; no line of the program calls a member of it yet.
 */
public class PurchaseFlow {
}

