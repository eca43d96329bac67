package co.sylavik.shared.data;

import java.io.Serializable;

/**
 * One action that a step's logic runs when the step ends, such as a jump to another step. It runs
 * only when its rule-engine condition holds; an empty condition always holds.
 */
public abstract class OnboardingAction implements Serializable, Validatable {

    protected String condition;

    public abstract String getType();

    public String getCondition() {
        return condition;
    }
}
