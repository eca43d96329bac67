/*
 * Holds one wizard step, identified only by its TypeJson value, and is Serializable.
 */
package co.sylavik.shared.feature.circles.createcircle.rc;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Remote config for a circle setup wizard step.
 */
public class TorsaBexWizardStepJson implements Serializable, Validatable {

    /**
     * The five step kinds a step can name.
     */
    public enum TypeJson {
        SETUP_CIRCLE,
        COVER,
        DESCRIPTION,
        WELCOME_POST,
        JOURNEY_INVITATION
    }

    private TypeJson type;

    /**
     * Equality uses type alone, so two steps with the same type are equal. Because it compares
     * getClass, a subclass instance is never equal to a plain step.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TorsaBexWizardStepJson that = (TorsaBexWizardStepJson) o;
        return type == that.type;
    }

    public TypeJson getType() {
        return type;
    }

    /**
     * Matches equals by hashing type only; with a null type, Objects.hash returns 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(type, "type==null");
    }
}
