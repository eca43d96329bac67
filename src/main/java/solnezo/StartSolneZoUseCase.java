/*
 * Keeps four references given at construction as final fields, one per parameter, fixed for the
 * object's life.
 */
package solnezo;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class StartSolneZoUseCase {
    private final Object apiClient;
    private final Object solneZoDao;
    private final Object habitDao;
    private final Object startTimeCalculator;

    /**
     * Object-typed: swapped arguments still compile and null is not rejected.
     */
    public StartSolneZoUseCase(Object apiClient, Object solneZoDao, Object habitDao, Object startTimeCalculator) {
        this.apiClient = apiClient;
        this.solneZoDao = solneZoDao;
        this.habitDao = habitDao;
        this.startTimeCalculator = startTimeCalculator;
    }
}

