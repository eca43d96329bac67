/*
 * An annotated type reference exposing nullability, variance and its underlying SessionData type.
 */
package types;

import annotations.Annotations;
import model.Annotated;

public interface TypeDescriptor extends Annotated {
    boolean isMarkedNullable();
    Variance getVariance();
    TypeDescriptor replaceAnnotations(Annotations annotations);
    SessionData getType();
}
