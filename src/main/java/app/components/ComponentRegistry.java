package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Processes the components of a registrar before they are registered.
 */
public interface ComponentRegistry {

    List<ComponentDefinition<?>> wrapComponents(ComponentRegistrar registrar);
}
