/*
 * Bundles five collaborators, from image loading to reminders, so that AlnoTraPresenter receives
 * them as one constructor argument. The fields are final and set once. The @NonNull marks are
 * annotations only: the constructor stores whatever it is given without checking it.
 */
package app.challenge3;

import androidx.annotation.NonNull;
import app.auth.UserAuthManager;
import app.images.ImageCache;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;

public final class ChallengeAssets {

    @NonNull
    public final UserAuthManager ritualRepository;
    @NonNull
    public final ChallengePictureProvider pictureConfig;
    @NonNull
    public final ImageCache imageCache;
    @NonNull
    public final OnboardingSettings onboardingSettings;
    @NonNull
    public final ChallengeReminderRepository reminderRepository;

    public ChallengeAssets(@NonNull UserAuthManager ritualRepository,
                           @NonNull ChallengePictureProvider pictureConfig,
                           @NonNull ImageCache imageCache,
                           @NonNull OnboardingSettings onboardingSettings,
                           @NonNull ChallengeReminderRepository reminderRepository) {
        this.ritualRepository = ritualRepository;
        this.pictureConfig = pictureConfig;
        this.imageCache = imageCache;
        this.onboardingSettings = onboardingSettings;
        this.reminderRepository = reminderRepository;
    }
}
