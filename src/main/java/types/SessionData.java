package types;

/**
 * A type as the type descriptors report it (TypeDescriptor.getType, ClassDescriptor's supertypes);
 * compared by equals.
 */
public abstract class SessionData {
}
