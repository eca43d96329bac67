/*
 * Keeps four services, handed in by its constructor, in public final fields and defines no
 * behavior, so whatever holds it reads these fields directly.
 */
package challenges;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class ChallengeManager {
    public final app.repository.HabitRepository habitRepository;
    public final storage.PreferenceStore preferenceStore;
    public final challengeapi.ChallengeApi challengeApi;
    public final personalization.PersonalizationService personalizationService;

    /**
     * Each argument is kept exactly as given, with no null check.
     */
    public ChallengeManager(app.repository.HabitRepository habitRepository, storage.PreferenceStore preferenceStore, challengeapi.ChallengeApi challengeApi, personalization.PersonalizationService personalizationService) {
        this.habitRepository = habitRepository;
        this.preferenceStore = preferenceStore;
        this.challengeApi = challengeApi;
        this.personalizationService = personalizationService;
    }
}
