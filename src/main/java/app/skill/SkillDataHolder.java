package app.skill;

import app.repository.AppComponent;

/**
 * Skill data source that app.congrat.scenes.ComponentProvider builds over the app's repositories
 * (AppComponent); DravoVioRepository keeps it.
 */
public final class SkillDataHolder {
    public final AppComponent repositories;

    public SkillDataHolder(AppComponent repositories) {
        this.repositories = repositories;
    }
}
