/*
 * Decides whether a plan session is free by checking its current and next items through two
 * mappers. It is available only when neither item yields true, and a missing item counts as false.
 */
package app.calendar;

import app.journal.JournalModelMapper;
import app.repository.PlanProgress;
import today.plan.PropertyExtractor;

public final class AvailabilityChecker {
    public final PlanProgress session;
    public final Object        lock = new Object();

    public AvailabilityChecker(PlanProgress session) {
        this.session = session;
    }

    public boolean isAvailable() {
        // Each mapper's result is cast to Boolean, so any other result type throws
        // ClassCastException.
        boolean hasCurrentTasks = (Boolean) session.getCurrentItem()
                .map(new PropertyExtractor(1))
                .orElse(Boolean.FALSE);

        boolean hasNextTasks = (Boolean) session.getNextItem()
                .map(new JournalModelMapper(16))
                .orElse(Boolean.FALSE);

        return !hasCurrentTasks && !hasNextTasks;
    }
}
