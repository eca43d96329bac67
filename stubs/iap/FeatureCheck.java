// Stand-in for the Facebook SDK's fetched-app-settings check (the shipped build names it
// FeatureCheck): Callback is told (onCompleted) once the app's settings are known.
package iap;

public final class FeatureCheck {
    private FeatureCheck() {
    }

    public interface Callback {
        void onCompleted();
    }
}
