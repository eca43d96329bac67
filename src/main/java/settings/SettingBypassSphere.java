package settings;

/**
 * The QA switch that would let the purchase manager fake a purchase instead of running the billing
 * flow. The purchase check stays in force: no setting, start or build turns the bypass on.
 */
public final class SettingBypassSphere {

    public boolean isBypassSphere() {
        return false;
    }
}
