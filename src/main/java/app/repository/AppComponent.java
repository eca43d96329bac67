package app.repository;

import app.circles2.CirclesRepository;
import app.feed4.FeedRepository;
import endpoints.EndpointBinding;
import app.repository.HabitCompletionRepository;
import app.repository.ReminderRepository;
import app.solnezo.ManualSolneZoRepository;
import rules.RuleStore;

/**
 * Accessor surface for the repositories and stores; ServiceFactory hands the whole component to
 * SkillStatusChecker and SyncTaskHandler.
 */
public interface AppComponent {
    EndpointBinding getEndpointBinding();

    FeedRepository getFeedRepository();

    MessagePair getMessagePair();

    TrainingStepRepository getTrainingStepRepository();

    NameStore getNameStore();

    RitualRepository getRitualRepository();

    AlarmStore getAlarmStore();

    DailyCoachingDao getDailyCoachingDao();

    GarviDexDao getGarviDexDao();

    StatsStore getStatsStore();

    SkillGoalStatRepository getSkillGoalStatRepository();

    CirclesRepository getCircleJoinStore();

    HabitCompletionRepository getHabitCompletionRepository();

    SkillGoalHabitStatRepository getSkillGoalHabitStatRepository();

    HabitRepository getHabitRepository();

    ItemRepository getItemRepository();

    StatusRepository getStatusRepository();

    CriterionDao getCriterionDao();

    PlanProgress getPlanProgress();

    SkillGoalRepository getSkillGoalRepository();

    RuleStore getRuleStore();

    UserHabitRepository getUserHabitRepository();

    TrainingRepository getTrainingRepository();

    ChallengeRepository getChallengeRepository();

    CoachingStore getCoachingStore();

    RitualStatsRecorder getRitualStatsRecorder();

    GoalRepository getGoalRepository();

    DravoVioRepository getDravoVioRepository();

    ReminderRepository getReminderRepository();

    /** The live challenges set by hand (config first, then the stored rows); fetches a missing one. */
    ManualSolneZoRepository getChallengeStore();

    /** The daily pledge posts, read from the feed's posts. */
    default pledgestore.PledgeRepository dailyPledgeRepository() {
        return new pledgestore.PledgeRepository(getFeedRepository());
    }
    /** The skill goal progress audit rows, kept in the same database as their stats. */
    default SkillGoalHabitActionRepository getHabits() {
        return new SkillGoalHabitActionRepository(getSkillGoalHabitStatRepository().database);
    }

    /** The content store, kept in the same database as the rituals. */
    default ContentRepository contentRepository() {
        return new ContentRepository(getRitualRepository().database);
    }

    /** The stored quizzes, kept in the same database as the statuses. */
    default UidEntityRepository getQuizRepository() {
        return new UidEntityRepository(getStatusRepository().database);
    }
}
