package paywall;

/**
 * A type that app.injection.ActivityComponentImpl (paywallPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class PaywallPresenter {
}

