/*
 * Represents an onboarding action of type finalDeeplink that carries a single deeplink, which
 * validate requires to be non-null. getType returns the LABEL constant, so the type string cannot
 * drift from it.
 */
package co.sylavik.shared.data;

import validation.Preconditions;

public class SurveyActionFinalDeeplink extends OnboardingAction {
    public static final String LABEL = "finalDeeplink";

    private String finalDeeplink;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(finalDeeplink, "Null `finalDeeplink`");
    }

    @Override
    public String getType() {
        return LABEL;
    }

    public String getFinalDeeplink() {
        return finalDeeplink;
    }
}
