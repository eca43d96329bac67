package app.onboarding2;

import co.sylavik.shared.config.onboarding.OnboardingType;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.RitualType;

import defaults.DefaultValues;

/**
 * The defaults the onboarding gives a new user's rituals: the alarm type and ringtone texts, each
 * ritual's default time, its alarm file and image, and the onboarding's subtitle.
 */
public interface OnboardingContent {
    void clearCache();

    AlarmType getDefaultType();

    /** The ritual type's default time. */
    DefaultValues getAnimation(RitualType ritualType);

    Boolean isEnabled();

    String getTitle(AlarmType alarmType, RitualType ritualType);

    String getDescription(RitualType ritualType);

    String getButtonText(RitualType ritualType);

    String getSubtitle(OnboardingType onboardingType);
}
