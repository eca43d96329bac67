/*
 * Contract for checking asynchronously whether a product is owned, with web purchases checked
 * separately.
 */
package app.purchase;

import app.task.Task2;

public interface SubscriptionChecker {
    Task2<Boolean> isOwnedOnWeb(String productId);
    Task2<Boolean> isOwned(String productId);
}
