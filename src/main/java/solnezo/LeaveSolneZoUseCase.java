/*
 * Keeps the three references given at construction as final fields, one per parameter, fixed for
 * the object's life.
 */
package solnezo;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class LeaveSolneZoUseCase {
    private final Object apiClient;
    private final Object solneZoDao;
    private final Object challengeRitualDao;

    /**
     * Object-typed: no type or null check applies.
     */
    public LeaveSolneZoUseCase(Object apiClient, Object solneZoDao, Object challengeRitualDao) {
        this.apiClient = apiClient;
        this.solneZoDao = solneZoDao;
        this.challengeRitualDao = challengeRitualDao;
    }
}

