/*
 * Stores one plan-progress session reference given at construction and never reassigned.
 */
package app.calendar;

import app.repository.PlanProgress;

public final class UserSessionWatcher {
    public final PlanProgress session;

    public UserSessionWatcher(PlanProgress session) {
        this.session = session;
    }
}
