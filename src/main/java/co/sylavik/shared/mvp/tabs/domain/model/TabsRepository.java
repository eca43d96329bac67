package co.sylavik.shared.mvp.tabs.domain.model;

import account.SettingsStorage;
import journey.JourneyRepository;
import tabs.TabStorage;

/**
 * Built by app.factories.ServiceFactory2 (case 27) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class TabsRepository {
    public final TabStorage tabStorage;
    public final SettingsStorage settingsStorage;
    public final JourneyRepository journeyRepository;
    public final TabDefaults tabDefaults;

    public TabsRepository(TabStorage tabStorage, SettingsStorage settingsStorage, JourneyRepository journeyRepository, TabDefaults tabDefaults) {
        this.tabStorage = tabStorage;
        this.settingsStorage = settingsStorage;
        this.journeyRepository = journeyRepository;
        this.tabDefaults = tabDefaults;
    }
}
