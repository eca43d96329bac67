package subscription;

/**
 * A billing service the component hands to PurchaseManager (BillingCoordinatorProvider's TrialChecker
 * provider); no line of the program calls a member of it yet.
 */
public final class TrialChecker {
}
