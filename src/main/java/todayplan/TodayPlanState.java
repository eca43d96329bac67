/*
 * The three states a plan entry can hold, included in its key.
 */
package todayplan;

public enum TodayPlanState {
    IN_PROGRESS,
    LOCKED,
    COMPLETED
}
