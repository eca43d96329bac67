/*
 * Records once, at construction, whether the service registry holds an OptionalService entry;
 * later registry changes do not update available.
 */
package app.sorting;

import registry.OptionalService;
import registry.ServiceRegistry;

public final class OptionalDependencyCheck {
    public final boolean available;

    public OptionalDependencyCheck() {
        boolean found;
        if (ServiceRegistry.registry.get(OptionalService.class) != null) {
            found = true;
        } else {
            found = false;
        }
        this.available = found;
    }
}
