package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Processes the components of a registrar before they are registered.
 */
public interface ComponentRegistry {

    List<ComponentDefinition<?>> wrapComponents(ComponentRegistrar registrar);

    /** The component registered under this name, or null when none was. */
    ComponentDefinition<?> get(String name);
}
