// Stand-in for the Facebook SDK's handler of the cloudbridge settings response (shipped build's
// renamed package). The SDK is never initialized in this build, so no response arrives and
// nothing is stored.
package bridge;

import sdk.ApiRequest;

public final class SettingsCallback implements ApiRequest.Callback {
    @Override
    public void onCompleted(Object response) {
    }
}
