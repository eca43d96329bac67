package app.pricing;

/**
 * The price rules app.factories.ServiceFactory hands to the price source; no line of the program
 * calls a member of it yet.
 */
public class PriceRules {
}
