/*
 * Holds a single plan-progress session reference that is set once at construction.
 */
package app.calendar;

import app.repository.PlanProgress;

public final class UserSessionHolder {
    public final PlanProgress session;

    public UserSessionHolder(PlanProgress session) {
        this.session = session;
    }
}
