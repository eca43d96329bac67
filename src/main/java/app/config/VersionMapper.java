/*
 * Keeps a version map service and an onboarding state in public final fields, set once by the
 * constructor; the class declares no methods.
 */
package app.config;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class VersionMapper {
    public final co.sylavik.app.data.source.remote.VersionMapService versionMapService;
    public final app.language.OnboardingState onboardingState;

    public VersionMapper(co.sylavik.app.data.source.remote.VersionMapService versionMapService, app.language.OnboardingState onboardingState) {
        this.versionMapService = versionMapService;
        this.onboardingState = onboardingState;
    }
}
