package purchases;

/**
 * The stored purchases read with the billing controller's inputs (app.factories.ServiceFactory2,
 * case 3); no line of the program calls a member of it yet.
 */
public class PurchaseStorage {
}
