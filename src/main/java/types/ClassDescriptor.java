/*
 * Describes a class-like classifier: whether it is inner, its supertypes, its kind, its type
 * parameters and its built-ins context.
 */
package types;

import builtins.loader.BuiltInsContext;
import descriptors.ClassKind;
import descriptors.TypeParameterDescriptor;
import model.ClassifierDescriptorWithTypeParameters;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends ClassifierDescriptorWithTypeParameters {
    boolean isInner();
    Collection<SessionData> getSupertypes();

    ClassKind getClassKind();
    List<TypeParameterDescriptor> getParameters();
    BuiltInsContext getBuiltIns();
}
