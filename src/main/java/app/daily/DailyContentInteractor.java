package app.daily;

import app.language.LanguageSelector;
import app.network.ServiceClient;

/**
 * Built by app.coaching2.ServiceProvider (with id 17) from the two dependencies it keeps.
 */
public final class DailyContentInteractor {
    public final ServiceClient serviceClient;
    public final LanguageSelector languageSelector;

    public DailyContentInteractor(ServiceClient serviceClient, LanguageSelector languageSelector) {
        this.serviceClient = serviceClient;
        this.languageSelector = languageSelector;
    }
}
