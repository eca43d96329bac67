package app.pages;

import app.functional.GarviDexModel;
import app.repository.GoalRepository;
import app.task.Task2;
import co.sylavik.shared.data.SkillLevel;

/**
 * The pages of a skill level (ZenteTorActivity's skill level mode): marking its content as read
 * sets the stored level's read flag (GoalRepository.markAsRead), on a background thread.
 */
public final class SkillLevelPageRepository implements PageRepository {
    public final GoalRepository goalRepository;

    public SkillLevelPageRepository(GoalRepository goalRepository) {
        this.goalRepository = goalRepository;
    }

    @Override
    public Task2<GarviDexModel> getContent(String contentId) {
        return Task2.callInBackground(() -> {
            SkillLevel level = goalRepository.find(contentId);
            if (level != null) {
                goalRepository.markAsRead(level);
            }
            return GarviDexModel.INSTANCE;
        });
    }
}
