// Stand-in for firebase-components' ComponentRegistrar (Google's repository, not Maven Central): a
// library's list of the components it registers. The shipped build keeps its Component class as
// app.components.ComponentDefinition.
package com.google.firebase.components;

import java.util.List;

import app.components.ComponentDefinition;

public interface ComponentRegistrar {
    List<ComponentDefinition<?>> getComponents();
}
