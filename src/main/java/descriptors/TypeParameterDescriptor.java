package descriptors;

/**
 * A type parameter a types.ClassDescriptor declares.
 */
public interface TypeParameterDescriptor {
}
