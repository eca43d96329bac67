// Stand-in for a shipped-build (obfuscated) name of Firebase Performance's FirebasePerformance: the
// app, the remote-config and transport providers, the installations API, the perf remote-config
// manager, the config resolver and the session manager it is built from. Performance monitoring is
// not run from this build: it only keeps its parts.
package qa0;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class c_2 {
    public final y80.e_2 app;
    public final ia0.b_2 remoteConfigProvider;
    public final ja0.e_2 installations;
    public final ia0.b_2 transportProvider;
    public final RemoteConfigManager remoteConfigManager;
    public final sa0.a_2 configResolver;
    public final SessionManager sessionManager;

    public c_2(y80.e_2 app, ia0.b_2 remoteConfigProvider, ja0.e_2 installations, ia0.b_2 transportProvider,
            RemoteConfigManager remoteConfigManager, sa0.a_2 configResolver, SessionManager sessionManager) {
        this.app = app;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installations = installations;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }
}
