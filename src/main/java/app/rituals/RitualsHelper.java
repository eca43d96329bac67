package app.rituals;

import app.repository.RitualRepository;

/**
 * A ritual to load by its id (app.dailycheck.DeferredTask 20 loads it in the background from the
 * ritual store).
 */
public final class RitualsHelper {
    public final RitualRepository ritualLoader;
    public final long ritualId;

    public RitualsHelper(RitualRepository ritualLoader, long ritualId) {
        this.ritualLoader = ritualLoader;
        this.ritualId = ritualId;
    }
}
