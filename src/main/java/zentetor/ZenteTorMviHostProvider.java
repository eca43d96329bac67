/*
 * Holds the eleven objects it is built with, each in a private final field, so they are fixed for
 * the object's lifetime and reachable only from inside this class.
 */
package zentetor;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class ZenteTorMviHostProvider {
    /**
     * Every field is typed as Object, so nothing here depends on what each dependency is; code
     * that uses one must cast it first.
     */
    private final Object feature;
    private final Object permissionModule;
    private final Object localeModule;
    private final Object skillSourceModule;
    private final Object skillLevelRepository;
    private final Object sensorModule;
    private final Object biometricModule;
    private final Object analyticsHolder;
    private final Object configStore;
    private final Object auth;
    private final Object challengeRelayModule;

    /**
     * Copies each argument into the field of the same name, in order, and checks none of them, so
     * a null argument is stored as null.
     */
    public ZenteTorMviHostProvider(Object feature, Object permissionModule, Object localeModule, Object skillSourceModule, Object skillLevelRepository, Object sensorModule, Object biometricModule, Object analyticsHolder, Object configStore, Object auth, Object challengeRelayModule) {
        this.feature = feature;
        this.permissionModule = permissionModule;
        this.localeModule = localeModule;
        this.skillSourceModule = skillSourceModule;
        this.skillLevelRepository = skillLevelRepository;
        this.sensorModule = sensorModule;
        this.biometricModule = biometricModule;
        this.analyticsHolder = analyticsHolder;
        this.configStore = configStore;
        this.auth = auth;
        this.challengeRelayModule = challengeRelayModule;
    }
}

