package reflect.descriptors;

/**
 * A descriptor that a reflect.kinds.KindMapper turns into its kind.
 */
public interface KeywordResolver {
}
