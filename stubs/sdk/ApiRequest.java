// Stand-in for the Facebook SDK's GraphRequest under the shipped build's renamed package: a request
// to a Graph API path with its method and the callback told of the response. The SDK is never
// initialized in this build (no app id, no Facebook app), so send reaches no server and the
// callback is never told.
package sdk;

import android.os.Bundle;

public final class ApiRequest {
    public interface Callback {
        void onCompleted(Object response);
    }

    public final Object accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final RequestMethod method;
    public final Callback callback;

    public ApiRequest(Object accessToken, String graphPath, Bundle parameters, RequestMethod method, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.method = method;
        this.callback = callback;
    }

    /** Nothing is sent: there is no Facebook app to send for in this build. */
    public void send() {
    }
}
