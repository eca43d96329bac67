package app.skill;

/**
 * A type that DravoVioSyncScheduler holds and SyncComponentFactory hands it; no line of the
 * program calls a member of it yet.
 */
public class SkillChallengeChecker {
}
