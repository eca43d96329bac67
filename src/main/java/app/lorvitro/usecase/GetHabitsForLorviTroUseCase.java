package app.lorvitro.usecase;

import app.repository.UserHabitRepository;
import userskill.HabitFilter;

/**
 * The habits a ritual playback plays (UseCaseTask 5): habitFilter keeps the habits scheduled for
 * today, and habitSource gives the snoozed habits that the PLAY_SNOOZED start mode plays first.
 */
public class GetHabitsForLorviTroUseCase {
    public final HabitFilter habitFilter;
    public final UserHabitRepository habitSource;

    public GetHabitsForLorviTroUseCase(HabitFilter habitFilter, UserHabitRepository habitSource) {
        this.habitFilter = habitFilter;
        this.habitSource = habitSource;
    }
}
