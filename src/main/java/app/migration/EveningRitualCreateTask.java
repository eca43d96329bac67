/*
 * Creates an evening ritual when the repository has none of that type, so running the task again
 * after one exists changes nothing.
 */
package app.migration;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;
import javax.inject.Provider;
import app.onboarding2.OnboardingContent;
import app.repository.RitualRepository;
import app.updates.AppUpdate;

public final class EveningRitualCreateTask implements AppUpdate {

    public final Provider<RitualRepository> ritualStoreProvider;
    public final Provider<OnboardingContent> ritualNamerProvider;

    public EveningRitualCreateTask(Provider<RitualRepository> ritualStoreProvider, Provider<OnboardingContent> ritualNamerProvider) {
        this.ritualStoreProvider = ritualStoreProvider;
        this.ritualNamerProvider = ritualNamerProvider;
    }

    @Override
    public final void run() throws Exception {
        RitualRepository ritualRepository = ritualStoreProvider.get();
        OnboardingContent onboardingContent = ritualNamerProvider.get();
        RitualType ritualType = RitualType.EVENING;
        // A null result from findForType is the only trigger; an existing evening ritual is left
        // as it is.
        if (ritualRepository.findForType(ritualType) == null) {
            Ritual ritual = new Ritual();
            ritual.set(Ritual.NAME, "Evening Ritual");
            ritual.setType(ritualType);
            // The onboarding description is stored in ALARM_FILE_NAME and the button text in
            // IMAGE. Both are looked up with the same EVENING type before the single save.
            String description = onboardingContent.getDescription(ritualType);
            ritual.set(Ritual.ALARM_FILE_NAME, description);
            String buttonText = onboardingContent.getButtonText(ritualType);
            ritual.set(Ritual.IMAGE, buttonText);
            ritualRepository.saveRitual(ritual);
        }
    }
}
