/*
 * Wraps one plan-progress session reference, stored as given and never changed.
 */
package app.calendar;

import app.repository.PlanProgress;

public final class UserSessionCache {
    public final PlanProgress session;

    public UserSessionCache(PlanProgress session) {
        this.session = session;
    }
}
