/*
 * Callback pair: b receives a Firebase Remote Config exception, and a takes no arguments.
 */
package eb0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface c_2 {
    void b(FirebaseRemoteConfigException exception);

    void a();
}
