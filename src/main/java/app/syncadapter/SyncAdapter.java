/*
 * Holds the sync schedule config and the operation scheduler it is given; both fields are public
 * and final, set once in the constructor and never reassigned.
 */
package app.syncadapter;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class SyncAdapter {
    public final app.syncconfig.SyncScheduleConfig syncScheduleConfig;
    public final co.sylavik.shared.operation.OperationScheduler operationScheduler;

    public SyncAdapter(app.syncconfig.SyncScheduleConfig syncScheduleConfig, co.sylavik.shared.operation.OperationScheduler operationScheduler) {
        this.syncScheduleConfig = syncScheduleConfig;
        this.operationScheduler = operationScheduler;
    }
}
