// Stand-in for the shipped build's obfuscated name of Amplitude's AmplitudeClient. The analytics
// service is not here, so nothing is sent: the client keeps what it is given (h the flag set
// before it starts, K the server URL), e keeps the context it starts with, and a tells whether
// both a context and an API key are set (no key is ever given here, so it answers false and the
// callers leave foreground tracking, D, off).
package x10;

import android.content.Context;

public class e_2 {
    public final String instanceName;
    public boolean h;
    public boolean D;
    public String K;
    public Context context;
    public String apiKey;

    e_2(String instanceName) {
        this.instanceName = instanceName;
    }

    public synchronized e_2 e(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
        return this;
    }

    public synchronized boolean a() {
        return context != null && !u_2.c(apiKey);
    }
}
