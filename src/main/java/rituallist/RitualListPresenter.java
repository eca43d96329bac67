package rituallist;

import co.sylavik.shared.data.Ritual;

/**
 * A type that app.injection.ActivityComponentImpl (ritualListPresenterProvider) binds. A loaded
 * ritual is handed to it by ProfileTask 12.
 */
public class RitualListPresenter {
    /** The ritual loaded last, or null before one is loaded. */
    public Ritual ritual;

    /** Keeps the loaded ritual and passes it on to the next step. */
    public Ritual onRitualLoaded(Ritual ritual) {
        this.ritual = ritual;
        return ritual;
    }
}
