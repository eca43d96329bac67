// Stand-in for Google Play services' shared availability state (shipped under this name): the flag
// the library keeps while its error notification is shown.
package playservices;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GooglePlayServicesState {
    public static final AtomicBoolean stateFlag = new AtomicBoolean();

    private GooglePlayServicesState() {
    }
}
