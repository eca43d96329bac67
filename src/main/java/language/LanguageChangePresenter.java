/*
 * Holds eight collaborators, each typed only as Object, in private final fields set by the
 * constructor. Because every type is Object, the compiler cannot check what a caller passes for
 * each one.
 */
package language;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class LanguageChangePresenter {
    private final Object languageRepository;
    private final Object userProfile;
    private final Object localeManager;
    private final Object habitRepository;
    private final Object contentUpdater;
    private final Object fileStorage;
    private final Object backgroundExecutor;
    private final Object appRestarter;

    /**
     * The argument order must match the intended fields exactly; swapping two arguments still
     * compiles and puts a collaborator in the wrong field.
     */
    public LanguageChangePresenter(Object languageRepository, Object userProfile, Object localeManager, Object habitRepository, Object contentUpdater, Object fileStorage, Object backgroundExecutor, Object appRestarter) {
        this.languageRepository = languageRepository;
        this.userProfile = userProfile;
        this.localeManager = localeManager;
        this.habitRepository = habitRepository;
        this.contentUpdater = contentUpdater;
        this.fileStorage = fileStorage;
        this.backgroundExecutor = backgroundExecutor;
        this.appRestarter = appRestarter;
    }
}

