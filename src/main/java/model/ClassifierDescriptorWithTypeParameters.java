package model;

/**
 * A classifier that declares type parameters; types.ClassDescriptor is one.
 */
public interface ClassifierDescriptorWithTypeParameters {
}
