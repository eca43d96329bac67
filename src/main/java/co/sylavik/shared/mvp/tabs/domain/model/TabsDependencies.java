package co.sylavik.shared.mvp.tabs.domain.model;


import app.skill.DravoVioObservable;

import app.storage.BooleanPreference;

/**
 * A pure class to pass through classes that are dependencies passed to various places.
 *
 * It exists as just an arbitrary grouping of several dependencies into one place.
 */
public final class TabsDependencies
{

    public final TabsRepository repository;
    public final BooleanPreference settings;
    public final DravoVioObservable progress;
    public final TabsMapper tabsMapper;

    public TabsDependencies(TabsRepository repository, BooleanPreference settings, DravoVioObservable progress, TabsMapper tabsMapper) {
        this.repository = repository;
        this.settings = settings;
        this.progress = progress;
        this.tabsMapper = tabsMapper;
    }
}
