package modules;

import dagger.internal.Factory;

import remoteconfig.AppComponent;

/**
 * Provides the remote-config component's module settings (remoteconfig.ComponentFactory takes
 * them from the shared Holder instance): a new ModuleConfig on every get().
 */
public final class ModuleConfigProviders implements Factory<AppComponent.ModuleConfig> {

    @Override
    public final AppComponent.ModuleConfig get() {
        return new AppComponent.ModuleConfig();
    }

    public static final class Holder {
        public static final ModuleConfigProviders INSTANCE = new ModuleConfigProviders();
    }
}
