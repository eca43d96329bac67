package purchases;

/**
 * A type that app.injection.ActivityComponentImpl (purchaseVerifierProvider) binds; no line of the program calls a member of it yet.
 */
public class PurchaseVerifier {
}

