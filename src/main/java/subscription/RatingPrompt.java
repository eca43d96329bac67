package subscription;

/**
 * The prompt PurchaseManager shows a web subscriber who is no longer logged in after an auth
 * change.
 */
public interface RatingPrompt {
    void show();
}
