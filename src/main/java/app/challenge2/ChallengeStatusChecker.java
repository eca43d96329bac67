package app.challenge2;

import app.repository.AppComponent;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.util.RuntimeAssert;

/**
 * Answers challenge status from local data by server id. Both checks must run in the background.
 */
public final class ChallengeStatusChecker {
    public final AppComponent dataSource;

    public ChallengeStatusChecker(AppComponent dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * True only when every lookup succeeds: the track, the skill and the level at position 1, the
     * skill's level with a goal, and all of the goal's habit ids stored as items.
     */
    public final boolean isChallengeDownloaded(String serverId) {
        RuntimeAssert.assertInBackground();
        Dravovio st = dataSource.getChallengeRepository().find(serverId);
        if (st == null) {
            return false;
        }
        Skill skill = dataSource.getDravoVioRepository().findBySkillAndPosition(1, st.getUid());
        if (skill == null) {
            return false;
        }
        if (dataSource.getGoalRepository().findBySkillAndPosition(1, skill.getUid()) == null) {
            return false;
        }
        SkillLevel skillLevel = dataSource.getGoalRepository().findGoalByName(skill.getUid());
        if (skillLevel == null) {
            return false;
        }
        SkillGoal skillGoal = skillLevel.getSkillGoal();
        if (skillGoal == null) {
            return false;
        }
        if (!dataSource.getItemRepository().existsAll(skillGoal.getHabitIds())) {
            return false;
        }
        return true;
    }

    /**
     * Follows the same chain as isChallengeDownloaded up to the goal, but skips the position-1 level and
     * habit checks.
     */
    public final boolean hasChallengeStarted(String serverId) {
        RuntimeAssert.assertInBackground();
        Dravovio st = dataSource.getChallengeRepository().find(serverId);
        if (st == null) {
            return false;
        }
        Skill skill = dataSource.getDravoVioRepository().findBySkillAndPosition(1, st.getUid());
        if (skill == null) {
            return false;
        }
        SkillLevel skillLevel = dataSource.getGoalRepository().findGoalByName(skill.getUid());
        if (skillLevel == null) {
            return false;
        }
        SkillGoal skillGoal = skillLevel.getSkillGoal();
        return skillGoal != null;
    }
}
