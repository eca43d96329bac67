package registry;

/**
 * An optional service of the device, registered in ServiceRegistry under this type when present.
 */
public interface OptionalService {
}
