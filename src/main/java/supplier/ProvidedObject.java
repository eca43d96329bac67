package supplier;

/**
 * What ObjectFactory provides: a new instance per get(). Nothing reads a member of it.
 */
public final class ProvidedObject {
}
