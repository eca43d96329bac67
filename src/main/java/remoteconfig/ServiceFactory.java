/*
 * A provider whose id picks the config source get builds. Id 0 wraps the component's stored config
 * values, and any other id layers a nested-value source and a transforming config over the rule
 * engine config, using the script dependencies.
 */
package remoteconfig;

import config.TransformingConfig;

import app.remoteconfig.NestedValueConfigSource;
import app.remoteconfig.StoredConfigSource;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public final int id;
    public final AppComponent component;

    public ServiceFactory(AppComponent appComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                AppComponent provider = this.component;
                return new StoredConfigSource(provider.listener);
            default:
                AppComponent provider2 = this.component;
                // Calling ruleEngineLazy.get() here means building this source also builds the
                // rule engine config.
                return new TransformingConfig(new NestedValueConfigSource(provider2.ruleEngineLazy.get()), provider2.storage);
        }
    }
}
