package app.skill;

import app.repository.GoalRepository;

/**
 * Built by app.congrat.scenes.ComponentProvider (case 5) with the goal repository it keeps; no
 * line of the program calls a member of it yet.
 */
public final class TimeFormatter {

    public final GoalRepository goalRepository;

    public TimeFormatter(GoalRepository goalRepository) {
        this.goalRepository = goalRepository;
    }
}
