package configuration;

import javax.inject.Provider;

/**
 * Built by app.factories.AppServiceFactory (case 9) from a provider it keeps unresolved; no line
 * of the program calls a member of it yet.
 */
public final class ConfigurationProvider {
    public final Provider provider;

    public ConfigurationProvider(Provider provider) {
        this.provider = provider;
    }
}
