/*
 * Keeps three references, fixed at construction, in public final fields and has no methods; unlike
 * its neighbours the class is not final, so a subclass can extend it.
 */
package app.skill;

/**
 * Built by app.factories.TripleSwitchProvider with the dependencies it keeps.
 */
public class SkillLevelUpdater {
    public final app.repository.AppComponent appComponent;
    public final app.storage.SkillLevelStorage skillLevelStorage;
    public final app.repository.DravoVioRepository dravoVioRepository;

    public SkillLevelUpdater(app.repository.AppComponent appComponent, app.storage.SkillLevelStorage skillLevelStorage, app.repository.DravoVioRepository dravoVioRepository) {
        this.appComponent = appComponent;
        this.skillLevelStorage = skillLevelStorage;
        this.dravoVioRepository = dravoVioRepository;
    }
}
