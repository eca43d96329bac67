package co.sylavik.shared.data;

import validation.Preconditions;

/**
 * Handle deepLink action only for Pay deeplinks.
 */
public class OnboardingActionDeeplink extends OnboardingAction {

    public static final String LABEL = "deeplink";

    /**
     * Deeplink
     */
    private String deeplink = "";

    @Override
    public String getType() {
        return LABEL;
    }

    /**
     * validate the data, for example if Strings aren't null or empty, it throws exception if they are.
     * It could change the object's state as well, update/clean some values.
     */
    @Override
    public void validate() throws RuntimeException{
        Preconditions.checkNotEmpty("Empty `deeplink`", deeplink);
        // This is a substring match on the whole string: any deeplink containing "pay" anywhere
        // passes.
        Preconditions.checkCondition(deeplink.contains("pay"), "Only `pay` deeplink is handled in dialog sequence");
    }

    public String getDeeplink() {
        return deeplink;
    }
}
