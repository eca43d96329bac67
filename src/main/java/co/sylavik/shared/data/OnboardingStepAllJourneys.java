/*
 * Defines the all-journeys step: a scenario, which defaults to SCROLL_FROM_MOUNTAIN_TO_MOUNTAIN,
 * and an optional list of dialog texts. validate() ties the number of dialogs to the scenario:
 * four for the mountain-to-mountain scroll and two for the bottom-to-top scroll.
 */
package co.sylavik.shared.data;

import validation.Preconditions;

import java.util.List;

public class OnboardingStepAllJourneys extends OnboardingStep {
    final public static String LABEL = "alljourneys";
    private Scenario scenario = Scenario.SCROLL_FROM_MOUNTAIN_TO_MOUNTAIN;
    private List<String> dialogs;

    @Override
    public void validate() throws RuntimeException {
        // A null list skips every check, so dialogs are optional, but a list that is present must
        // match the scenario.
        if (dialogs == null) {
            return;
        }
        // Example: with the default scenario and three dialogs, checkArgument receives false and a
        // message reporting 3 and the scenario. A null scenario would make the switch throw
        // NullPointerException, and the field's non-null default avoids that on a new instance.
        switch (scenario) {
            case SCROLL_FROM_MOUNTAIN_TO_MOUNTAIN:
                Preconditions.checkArgument(dialogs.size() == 4, "There should be 4 dialog texts (got %d) for this scenario type %s", dialogs.size(), scenario);
                break;
            case SCROLL_FROM_BOTTOM_TO_TOP:
                Preconditions.checkArgument(dialogs.size() == 2, "There should be 2 dialog texts (got %d) for this scenario type %s", dialogs.size(), scenario);
                break;
        }
    }

    public List<String> getDialogs() {
        return dialogs;
    }

    public Scenario getScenario() {
        return scenario;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    public enum Scenario {
        SCROLL_FROM_MOUNTAIN_TO_MOUNTAIN,
        SCROLL_FROM_BOTTOM_TO_TOP
    }
}
