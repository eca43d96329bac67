package reflect.kinds;

/**
 * The kinds of callables.
 */
public enum CallableKind {

	/**
	 * Callable as a function.
	 */
	FUNCTION,

	/**
	 * Callable as a property.
	 */
	PROPERTY,

	/**
	 * Callable as a property getter.
	 */
	PROPERTY_GETTER,

	/**
	 * Callable as a property setter.
	 */
	PROPERTY_SETTER,

}
