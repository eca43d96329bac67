/*
 * Holds seven collaborators, each handed in through the constructor and kept in a public final
 * field. The class runs no logic of its own, so any code that uses these collaborators reads the
 * fields directly.
 */
package usertraits;

import app.analytics.UserTraitsBuilder;
import app.calendar.UserSessionSource;
import app.counters.EventCounterStorage;
import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.storage.UserStorage;

/**
 * Built by app.factories.PreferenceSetFactory with the dependencies it keeps; no line of the
 * program calls a member of it yet.
 */
public final class UserTraitsUploader {
    /**
     * The fields are public and final: each is assigned once in the constructor, and since the
     * class has no methods, other code reaches the collaborators only through these fields.
     */
    public final UserSessionSource sessionSource;
    public final UserTraitsBuilder traitsBuilder;
    public final UserStorage userStorage;
    public final DaysSinceOnboarding daysSinceOnboarding;
    public final OnboardingState onboardingState;
    public final EventCounterStorage eventCounterStorage;
    public final LanguageSelector languageSelector;

    /**
     * Each argument is stored as given, with no null check, so a null dependency is kept and only
     * fails when some reader uses that field.
     */
    public UserTraitsUploader(UserSessionSource sessionSource, UserTraitsBuilder traitsBuilder, UserStorage userStorage, DaysSinceOnboarding daysSinceOnboarding, OnboardingState onboardingState, EventCounterStorage eventCounterStorage, LanguageSelector languageSelector) {
        this.sessionSource = sessionSource;
        this.traitsBuilder = traitsBuilder;
        this.userStorage = userStorage;
        this.daysSinceOnboarding = daysSinceOnboarding;
        this.onboardingState = onboardingState;
        this.eventCounterStorage = eventCounterStorage;
        this.languageSelector = languageSelector;
    }
}
