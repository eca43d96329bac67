/*
 * Holds a backend functions API, a trial configuration and a trial store in public final fields
 * set once at construction; the class has no methods, so callers read the fields directly.
 */
package app.trial;

/**
 * Built by app.factories.TripleSwitchProvider with the dependencies it keeps.
 */
public class TrialService {
    public final co.sylavik.shared.data.source.remote.BackendFunctionsApi backendFunctionsApi;
    public final app.trialconfig.TrialConfig trialConfig;
    public final app.trial.TrialStore trialStore;

    /**
     * Keeps each argument as given; nothing here checks for null.
     */
    public TrialService(co.sylavik.shared.data.source.remote.BackendFunctionsApi backendFunctionsApi, app.trialconfig.TrialConfig trialConfig, app.trial.TrialStore trialStore) {
        this.backendFunctionsApi = backendFunctionsApi;
        this.trialConfig = trialConfig;
        this.trialStore = trialStore;
    }
}
