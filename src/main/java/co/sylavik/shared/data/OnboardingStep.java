/*
 * Base type for onboarding steps. Each subclass reports a type label through getType(), and stepId
 * is protected so that subclass factories can set it directly. Equality and hashing both use the
 * pair of stepId and getType(), and validate() is left to each subclass.
 */
package co.sylavik.shared.data;

import java.io.Serializable;
import java.util.Objects;

public abstract class OnboardingStep implements Serializable, Validatable {

    protected String stepId;

    public abstract String getType();

    public String getStepId() {
        return stepId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares runtime classes rather than using instanceof, so instances of two different
        // subclasses are never equal, even when their stepId and type string match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OnboardingStep that = (OnboardingStep) o;
        return Objects.equals(stepId, that.stepId) && Objects.equals(getType(), that.getType());
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals() compares, so equal steps always get equal hash
        // codes.
        return Objects.hash(stepId, getType());
    }

    @Override
    public abstract void validate() throws RuntimeException;

    @Override
    public String toString() {
        // Builds the text from getType() and stepId.
        return "OnboardingStep{" +
                "type='" + getType() + "'" +
                "stepId='" + stepId + '\'' +
                '}';
    }
}
