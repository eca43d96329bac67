/*
 * Every get() creates a new TabsSelectionManager around a new TabsHost and needs no dependencies.
 * The nested holder keeps one shared factory instance.
 */
package app.factories;

import tabs.TabsHost;
import app.ui.tabs.TabsSelectionManager;

public final class TabsSelectionManagerFactory implements dagger.internal.Provider {

    @Override
    public final Object get() {
        return new TabsSelectionManager(new TabsHost());
    }

    public static final class InstanceHolder {

        public static final TabsSelectionManagerFactory INSTANCE = new TabsSelectionManagerFactory();

    }

}
