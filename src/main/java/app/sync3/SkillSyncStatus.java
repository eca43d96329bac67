package app.sync3;

/**
 * A type that DravoVioSyncScheduler holds and SyncComponentFactory hands it; no line of the
 * program calls a member of it yet.
 */
public class SkillSyncStatus {
}
