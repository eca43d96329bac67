/*
 * Saves the existing morning ritual back to the repository, then adds an evening ritual built from
 * onboarding content if none of that type exists. The two steps do not depend on each other, so a
 * missing morning ritual does not stop the evening one from being created.
 */
package app.migration;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;
import javax.inject.Provider;
import app.onboarding2.OnboardingContent;
import app.repository.RitualRepository;
import app.updates.AppUpdate;

public final class EveningRitualSwapTask implements AppUpdate {

    public final Provider<RitualRepository> ritualStoreProvider;
    public final Provider<OnboardingContent> ritualNamerProvider;

    public EveningRitualSwapTask(Provider<RitualRepository> ritualStoreProvider, Provider<OnboardingContent> ritualNamerProvider) {
        this.ritualStoreProvider = ritualStoreProvider;
        this.ritualNamerProvider = ritualNamerProvider;
    }

    @Override
    public final void run() throws Exception {
        RitualRepository ritualRepository = ritualStoreProvider.get();
        OnboardingContent onboardingContent = ritualNamerProvider.get();
        Ritual morningRitual = ritualRepository.findForType(RitualType.MORNING);
        if (morningRitual != null) {
            // The morning ritual is saved back as fetched, with no field changed first.
            ritualRepository.saveRitual(morningRitual);
        }
        RitualType ritualType = RitualType.EVENING;
        // The create-if-missing logic runs in this order: set the name, then the type, then the
        // description into ALARM_FILE_NAME and the button text into IMAGE, and finally one save.
        if (ritualRepository.findForType(ritualType) == null) {
            Ritual ritual = new Ritual();
            ritual.set(Ritual.NAME, "Evening Ritual");
            ritual.setType(ritualType);
            String description = onboardingContent.getDescription(ritualType);
            ritual.set(Ritual.ALARM_FILE_NAME, description);
            String buttonText = onboardingContent.getButtonText(ritualType);
            ritual.set(Ritual.IMAGE, buttonText);
            ritualRepository.saveRitual(ritual);
        }
    }
}
