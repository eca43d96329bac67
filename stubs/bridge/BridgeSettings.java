// Stand-in for the Facebook SDK's conversions-API (cloudbridge) settings under the shipped build's
// renamed package: the log tag its settings request is logged under. No settings are fetched here.
package bridge;

public final class BridgeSettings {
    public static final Object TAG = BridgeSettings.class.getCanonicalName();

    private BridgeSettings() {
    }
}
