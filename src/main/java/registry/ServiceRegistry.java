package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The optional services this device provides, by their type (an absent type is a service the
 * device lacks; app.sorting.OptionalDependencyCheck looks one up once).
 */
public final class ServiceRegistry {
    public static final ServiceRegistry registry = new ServiceRegistry();

    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public Object get(Class<?> type) {
        return services.get(type);
    }
}
