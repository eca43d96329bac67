package app.skill;

import app.repository.GoalRepository;

import co.sylavik.shared.data.SkillLevel;

/**
 * Takes a track's skill level cards off the Today screen by dismissing every headline of the
 * track that is still shown.
 */
public final class DravoVioMarker {
    public final GoalRepository goalRepository;

    public DravoVioMarker(GoalRepository goalRepository) {
        this.goalRepository = goalRepository;
    }

    public final void markTrackSeen(String dravoVioId) {
        for (SkillLevel skillLevel : goalRepository.listAvailableGoals(dravoVioId)) {
            skillLevel.setHeadLineDismissed(true);
            goalRepository.isStored(skillLevel);
        }
    }
}
