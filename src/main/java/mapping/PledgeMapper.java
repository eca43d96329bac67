/*
 * Keeps the four dependencies it is built with in private final fields typed as Object, so each
 * stays fixed for the mapper's life.
 */
package mapping;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class PledgeMapper {
    private final Object userStorage;
    private final Object circleMember;
    private final Object pledgeClock;
    private final Object remoteConfig;

    /**
     * Each argument is stored as passed, with no null check.
     */
    public PledgeMapper(Object userStorage, Object circleMember, Object pledgeClock, Object remoteConfig) {
        this.userStorage = userStorage;
        this.circleMember = circleMember;
        this.pledgeClock = pledgeClock;
        this.remoteConfig = remoteConfig;
    }
}

