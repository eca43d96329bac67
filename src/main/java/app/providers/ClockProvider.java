package app.providers;

/**
 * The clock source app.goal.GoalStepViewModel is built with (GoalStepFragment hands in the
 * component's view-model dependency); the view model only hands it on to the step builders, and
 * no line of the program calls a member of it yet.
 */
public final class ClockProvider {
}
