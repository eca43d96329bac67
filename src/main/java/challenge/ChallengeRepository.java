package challenge;

import app.repository.AppComponent;

/** A type that app.repository.ComponentFactory (case 17) builds from the appComponent it is handed; no line of the program calls a member of it yet. */
public final class ChallengeRepository {
    public final AppComponent appComponent;

    public ChallengeRepository(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
