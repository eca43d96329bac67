package app.components;

import java.util.Set;

/**
 * One component a registrar registers: its name (null when unnamed), the interfaces it provides,
 * what it depends on, how and when it is made, and the events it publishes.
 */
public final class ComponentDefinition<T> {

    public final String name;
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<?> dependencies;
    public final int instantiation;
    public final int type;
    public final Factory<T> factory;
    public final Set<Class<?>> publishedEvents;

    public ComponentDefinition(String name, Set<Class<? super T>> providedInterfaces, Set<?> dependencies,
                               int instantiation, int type, Factory<T> factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    /** Makes the component's instance from the container of the other components. */
    public interface Factory<T> {
        T create(Object container);
    }
}
