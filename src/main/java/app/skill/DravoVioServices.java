package app.skill;

import app.storage.StringPreference;

/**
 * What resetting the current skill track needs (app.dailycheck.DeferredTask kind 10, asked by the
 * weekly challenge and settings presenters): the current track id, the resetter and the use case
 * that starts the track again.
 */
public class DravoVioServices {
    /** The id of the track the user follows now. */
    public final StringPreference dravoVioStore;
    public final DravoVioResetter trackResetter;
    public final StartDravoVioUseCase skillLevelCompleter;

    public DravoVioServices(StringPreference dravoVioStore, DravoVioResetter trackResetter, StartDravoVioUseCase skillLevelCompleter) {
        this.dravoVioStore = dravoVioStore;
        this.trackResetter = trackResetter;
        this.skillLevelCompleter = skillLevelCompleter;
    }
}
