package app.factory;

import android.os.Trace;

import app.components.ComponentDefinition;

/**
 * The factory app.registry.ComponentRegistrarWrapper gives a named component (kind 1): it makes
 * the instance with the component's own factory inside a trace section named after the component.
 */
@SuppressWarnings("rawtypes")
public final class ComponentFactory implements ComponentDefinition.Factory {

    public final String name;
    public final ComponentDefinition<?> component;
    public final int kind;

    public ComponentFactory(String name, ComponentDefinition<?> component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object create(Object container) {
        Trace.beginSection(name);
        try {
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
