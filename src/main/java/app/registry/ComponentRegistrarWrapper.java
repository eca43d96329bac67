package app.registry;

import com.google.firebase.components.ComponentRegistrar;

import app.factory.ComponentFactory;

import app.components.ComponentDefinition;
import app.components.ComponentRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps the factory of every named component of a registrar in a {@link ComponentFactory}.
 */
public final class ComponentRegistrarWrapper implements ComponentRegistry {
    /** The named components wrapped so far, by name, as get looks them up. */
    private final Map<String, ComponentDefinition<?>> byName = new ConcurrentHashMap<>();

    /**
     * Unnamed components pass through unchanged. Named ones are rebuilt with every field kept
     * except the factory, which is wrapped. The registrar's order is preserved.
     */
    @Override
    public final List<ComponentDefinition<?>> wrapComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList();
        for (ComponentDefinition<?> component : registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                component = new ComponentDefinition<>(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new ComponentFactory(name, component, 1), component.publishedEvents);
            }
            if (name != null) {
                byName.put(name, component);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public final ComponentDefinition<?> get(String name) {
        return byName.get(name);
    }
}
