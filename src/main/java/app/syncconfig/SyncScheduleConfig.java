package app.syncconfig;

/**
 * A type that app.wiring.ProviderFactory uses; no line of the program calls a member of it yet.
 */
public class SyncScheduleConfig {
}
