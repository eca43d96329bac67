/*
 * Separates production billing from sandbox billing, with exactly two values.
 */
package app.purchase;

public enum BillingEnvironment {
    PRODUCTION,
    SANDBOX
}
