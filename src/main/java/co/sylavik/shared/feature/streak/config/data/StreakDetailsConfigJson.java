package co.sylavik.shared.feature.streak.config.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

/** One streak step (the day's award or a trophy level): the actions it needs and the congrat script run when it is reached. */
public class StreakDetailsConfigJson implements Validatable {

    private List<StreakRequiredActionConfigJson> requiredActions;
    private String congratScript;

    public List<StreakRequiredActionConfigJson> getRequiredActions() {
        return requiredActions;
    }

    public String getCongratScript() {
        return congratScript;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(requiredActions, "requiredActions is mandatory");
        for (StreakRequiredActionConfigJson action : requiredActions) {
            action.validate();
        }
    }
}
