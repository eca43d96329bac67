/*
 * Keeps the apiClient, solneZoDao and challengeResultDao given at construction as final fields,
 * fixed for the object's life.
 */
package solnezo;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class EndSolneZoUseCase {
    private final Object apiClient;
    private final Object solneZoDao;
    private final Object challengeResultDao;

    /**
     * Object-typed: no type or null check applies.
     */
    public EndSolneZoUseCase(Object apiClient, Object solneZoDao, Object challengeResultDao) {
        this.apiClient = apiClient;
        this.solneZoDao = solneZoDao;
        this.challengeResultDao = challengeResultDao;
    }
}

