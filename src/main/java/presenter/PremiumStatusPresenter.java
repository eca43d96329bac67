package presenter;

/**
 * A type that app.injection.ActivityComponentImpl (premiumStatusPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class PremiumStatusPresenter {
}

