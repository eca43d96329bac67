/*
 * Every get() passes the single AppSettings.INSTANCE to c70.w_2.l and then returns it. The nested
 * holder keeps one shared factory instance.
 */
package app.factories;

import settings.AppSettings;

public final class AppSettingsFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        AppSettings settings = AppSettings.INSTANCE;
        c70.w_2.l(settings);
        return settings;
    }

    public static final class InstanceHolder {

        public static final AppSettingsFactory INSTANCE = new AppSettingsFactory();

    }

}
