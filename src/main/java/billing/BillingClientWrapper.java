package billing;

/**
 * The billing client the billing controller is made with (app.factories.ServiceFactory2, case 3);
 * no line of the program calls a member of it yet.
 */
public class BillingClientWrapper {
}
