package app.skill;

/**
 * Built by app.factories.DataProviderFactory, app.factories2.DependencyFactory with the dependencies it keeps.
 */
public class DravoVioServices {
    private final app.storage.StringPreference stringPreference;
    private final app.skill.DravoVioResetter dravoVioResetter;
    private final app.skill.StartDravoVioUseCase startDravoVioUseCase;

    public DravoVioServices(app.storage.StringPreference stringPreference, app.skill.DravoVioResetter dravoVioResetter, app.skill.StartDravoVioUseCase startDravoVioUseCase) {
        this.stringPreference = stringPreference;
        this.dravoVioResetter = dravoVioResetter;
        this.startDravoVioUseCase = startDravoVioUseCase;
    }
}
