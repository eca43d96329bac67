/*
 * Keeps one plan-progress session reference, passed in and stored without any checks.
 */
package app.calendar;

import app.repository.PlanProgress;

public final class UserSessionReference {
    public final PlanProgress session;

    public UserSessionReference(PlanProgress session) {
        this.session = session;
    }
}
