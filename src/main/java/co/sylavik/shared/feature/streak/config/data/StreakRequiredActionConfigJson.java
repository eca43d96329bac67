package co.sylavik.shared.feature.streak.config.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

/** An action a streak step needs: the tracked event's name and an optional rule-engine condition on it. */
public class StreakRequiredActionConfigJson implements Validatable {

    private String eventName;
    private String condition;

    public String getEventName() {
        return eventName;
    }

    public String getCondition() {
        return condition;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(eventName, "eventName is mandatory");
    }
}
