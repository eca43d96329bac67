package reflect.kinds;

import reflect.descriptors.KeywordResolver;

/**
 *
 * The {@code KindMapper} interface represents an interface that has the capability of transforming a {@link KeywordResolver} into a {@link KindDescriptor}.
 */
public interface KindMapper {

	/**
	 * Returns a {@code KindDescriptor} by transforming the input {@code KeywordResolver}.
	 *
	 * @param descriptor the input {@code KeywordResolver}
	 * @return a {@code KindDescriptor}
	 */
	public KindDescriptor mapDescriptor(
		KeywordResolver descriptor
		);

}
