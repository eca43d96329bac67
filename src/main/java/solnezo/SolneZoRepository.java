/*
 * Gathers twelve references given at construction into final fields, among them this package's
 * join, leave, start and end use cases and its state resolver. Every field is typed Object, so
 * this class does not depend at compile time on the types of those collaborators.
 */
package solnezo;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class SolneZoRepository {
    private final Object solneZoService;
    private final Object joinSolneZoUseCase;
    private final Object leaveSolneZoUseCase;
    private final Object startSolneZoUseCase;
    private final Object endSolneZoUseCase;
    private final Object feedPostService;
    private final Object solneZoSync;
    private final Object eventBus;
    private final Object solneZoStateResolver;
    private final Object challengeRitualDao;
    private final Object habitDao;
    private final Object challengeRitualCreator;

    /**
     * The twelve parameters share one type, so a call with two of them swapped still compiles;
     * each is stored in the field of the same name.
     */
    public SolneZoRepository(Object solneZoService, Object joinSolneZoUseCase, Object leaveSolneZoUseCase, Object startSolneZoUseCase, Object endSolneZoUseCase, Object feedPostService, Object solneZoSync, Object eventBus, Object solneZoStateResolver, Object challengeRitualDao, Object habitDao, Object challengeRitualCreator) {
        this.solneZoService = solneZoService;
        this.joinSolneZoUseCase = joinSolneZoUseCase;
        this.leaveSolneZoUseCase = leaveSolneZoUseCase;
        this.startSolneZoUseCase = startSolneZoUseCase;
        this.endSolneZoUseCase = endSolneZoUseCase;
        this.feedPostService = feedPostService;
        this.solneZoSync = solneZoSync;
        this.eventBus = eventBus;
        this.solneZoStateResolver = solneZoStateResolver;
        this.challengeRitualDao = challengeRitualDao;
        this.habitDao = habitDao;
        this.challengeRitualCreator = challengeRitualCreator;
    }
}

