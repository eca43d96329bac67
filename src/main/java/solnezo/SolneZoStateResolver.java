/*
 * Keeps five references given at construction as final fields set once, two of them,
 * challengeRitualDao and habitDao, under the same names SolneZoRepository also takes.
 */
package solnezo;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class SolneZoStateResolver {
    private final Object userHabitDao;
    private final Object challengeRitualDao;
    private final Object habitDao;
    private final Object challengeResultDao;
    private final Object hostedChallengeStorage;

    /**
     * Object-typed parameters: swapping two in a call still compiles, and null is not rejected.
     */
    public SolneZoStateResolver(Object userHabitDao, Object challengeRitualDao, Object habitDao, Object challengeResultDao, Object hostedChallengeStorage) {
        this.userHabitDao = userHabitDao;
        this.challengeRitualDao = challengeRitualDao;
        this.habitDao = habitDao;
        this.challengeResultDao = challengeResultDao;
        this.hostedChallengeStorage = hostedChallengeStorage;
    }
}

