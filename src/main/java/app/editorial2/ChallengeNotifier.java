package app.editorial2;

import app.repository.AppComponent;
import app.time.Clock;

/**
 * A type that app.remoteconfig.SwitchFunction uses; MultiTaskCallable (kind 27) reads its clock and repositories to mark editorial cards seen.
 */
public class ChallengeNotifier {
    public final Clock clock;
    public final AppComponent appComponent;

    public ChallengeNotifier(Clock clock, AppComponent appComponent) {
        this.clock = clock;
        this.appComponent = appComponent;
    }
}
