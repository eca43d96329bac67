/*
 * Keeps four references given at construction as final fields, one per parameter.
 */
package solnezo;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class JoinSolneZoUseCase {
    private final Object apiClient;
    private final Object solneZoDao;
    private final Object hostedChallengeStorage;
    private final Object participantDao;

    /**
     * All four arguments are Object, so swapping two in a call still compiles; each lands in its
     * namesake field.
     */
    public JoinSolneZoUseCase(Object apiClient, Object solneZoDao, Object hostedChallengeStorage, Object participantDao) {
        this.apiClient = apiClient;
        this.solneZoDao = solneZoDao;
        this.hostedChallengeStorage = hostedChallengeStorage;
        this.participantDao = participantDao;
    }
}

