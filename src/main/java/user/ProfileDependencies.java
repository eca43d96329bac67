/*
 * Groups a ChallengeRepository, a LiveDravoVioManager and a RitualRepository, set once by the
 * constructor. The fields are named repository, preferences and tracker and hold those three types
 * in that order.
 */
package user;

import solnezo.LiveDravoVioManager;

import app.repository.RitualRepository;

import app.repository.ChallengeRepository;

public final class ProfileDependencies {

    public final ChallengeRepository repository;

    public final LiveDravoVioManager preferences;

    public final RitualRepository tracker;

    public ProfileDependencies(
            ChallengeRepository repository,
            LiveDravoVioManager preferences,
            RitualRepository tracker
    ) {
        this.repository = repository;
        this.preferences = preferences;
        this.tracker = tracker;
    }
}
