package reflect.kinds;

/**
 * The kind a KindMapper gives for a descriptor.
 */
public interface KindDescriptor {
}
