/*
 * Each get() builds one of two objects, chosen by an index that depends on which constructor was
 * used. The UpdatesModule constructor sets index 0, and get() then returns an UpdateCollection of
 * two app updates. The other constructor sets index 1, and get() then assembles a new
 * CampaignObjectProvider from four resolved dependencies. All fields are final, so an instance
 * always takes the same branch each time it is called.
 */
package app.factories;

import co.sylavik.shared.ruleengine.RuleEngine;
import javax.inject.Provider;
import app.migration.DailySyncInitializer;
import remoteconfig.RemoteConfig;
import app.campaign2.CampaignStorage;
import app.rules2.CampaignObjectProvider;
import app.rules2.RuleSource;
import app.updates.AppUpdate;
import app.appupdate.UpdateCollection;
import update.UpdateRegistry;
import app.di.UpdatesModule;
import app.updates.MergeHabitCompleteCountUpdate;

public final class AdapterFactory implements dagger.internal.Provider {
    public final int $switching_field;
    public final Object moduleRef;

    public final Provider provider;

    public final Provider scriptProvider;

    public final Provider ruleProvider;

    /**
     * Sets index 1. Here moduleRef must hold a javax.inject.Provider whose get() yields the
     * RuleEngine, because the default branch casts it to that.
     */
    public AdapterFactory(dagger.internal.Factory provider, Provider provider2, Provider provider3, Provider module) {
        this.$switching_field = 1;
        this.moduleRef = module;
        this.provider = provider;
        this.scriptProvider = provider2;
        this.ruleProvider = provider3;
    }

    /**
     * Sets index 0, so get() takes the branch that builds the update collection.
     */
    public AdapterFactory(UpdatesModule module, DataProviderFactory2 provider, Provider provider2, Provider provider3) {
        this.$switching_field = 0;
        this.moduleRef = module;
        this.provider = provider;
        this.scriptProvider = provider2;
        this.ruleProvider = provider3;
    }

    @Override
    public final Object get() {
        int $switching_field = this.$switching_field;
        Provider provider = this.provider;
        Provider provider2 = this.scriptProvider;
        Provider provider3 = this.ruleProvider;
        Object provider4 = this.moduleRef;
        switch ($switching_field) {
            case 0: {
                UpdateRegistry updateTypesRegister = (UpdateRegistry) provider.get();
                // Both updates receive the provider objects themselves rather than values resolved
                // from them.
                return UpdateCollection.of(
                        new AppUpdate[]{
                                new MergeHabitCompleteCountUpdate(provider2),
                                new DailySyncInitializer(provider3)}
                );
            }
            default:
                // Every index other than 0 lands here. The fourth argument comes from moduleRef,
                // so if moduleRef is not a javax.inject.Provider the cast throws
                // ClassCastException.
                return new CampaignObjectProvider((RemoteConfig) provider.get(), (RuleSource) provider2.get(), (CampaignStorage) provider3.get(), (RuleEngine) ((Provider) provider4).get());
        }
    }
}
