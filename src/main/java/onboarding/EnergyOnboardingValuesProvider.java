/*
 * Supplies the text keys, alarm type, default ritual values and enabled flag for the energy
 * onboarding screens. It computes nothing itself: each getter either forwards to one of the four
 * injected collaborators or maps an enum to a fixed string key. It keeps no state of its own, so
 * clearCache has nothing to do and the calls can come in any order.
 */
package onboarding;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.onboarding.OnboardingType;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.RitualType;

import remoteconfig.RemoteConfig;
import appconfig.ResourceProvider;
import defaults.DefaultValues;
import app.onboarding2.OnboardingContent;
import ringtone.RingtoneResolver;
import app.ritual.defaults.RitualDefaultConfigRepository;

import java.util.Arrays;
import java.util.List;

public final class EnergyOnboardingValuesProvider implements OnboardingContent {
    public final RemoteConfig                 config;
    public final RingtoneResolver             ringtoneResolver;
    public final ResourceProvider             resourceProvider;
    public final RitualDefaultConfigRepository     ritualRepository;
    /**
     * Read only by getSubtitle. Any onboarding type missing from this list is replaced with ENERGY
     * before its resource key is built.
     */
    public static final List<OnboardingType> supportedOnboardingTypes = Arrays.asList(OnboardingType.ENERGY, OnboardingType.LIVE_CHALLENGE);

    public EnergyOnboardingValuesProvider(RemoteConfig config, RitualDefaultConfigRepository ritualRepository, RingtoneResolver ringtoneResolver, ResourceProvider resourceProvider) {
        this.config = config;
        this.ritualRepository = ritualRepository;
        this.ringtoneResolver = ringtoneResolver;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void clearCache() {
        // Nothing to clear
    }

    @Override
    public AlarmType getDefaultType() {
        return ringtoneResolver.getAlarmType();
    }

    @Override
    public DefaultValues getAnimation(RitualType ritualType) {
        return ritualRepository.getDefaultRitualTime(ritualType);
    }

    @Override
    public Boolean isEnabled() {
        // The key is read from remote config on every call, with false passed as the default
        // argument.
        return config.getBoolean("config_ring_silent_mode_value", false);
    }

    @Override
    public String getTitle(AlarmType alarmType, RitualType ritualType) {
        String title;
        // FULL_SCREEN always gets the same fixed key, and SIMPLE and HALF_SCREEN both use the
        // ritual's ringtone name. Any other AlarmType value throws IllegalArgumentException, so a
        // new alarm type needs its own case here.
        switch (alarmType) {
            case FULL_SCREEN:
                title = "ringtone_evolve";
                break;
            case SIMPLE:
            case HALF_SCREEN:
                title = RingtoneResolver.getRingtoneName(ritualType);
                break;
            default:
                throw new IllegalArgumentException(String.format("unexpected alarmType value %s", alarmType));
        }
        return title;
    }

    @Override
    public String getDescription(RitualType ritualType) {
        return RingtoneResolver.getRingtoneName(ritualType);
    }

    @Override
    public String getButtonText(RitualType ritualType) {
        String header;
        // Only AFTERNOON and EVENING have their own headers. Every other ritual type falls through
        // to the morning header.
        switch (ritualType) {
            case AFTERNOON:
                header = "ritualHeader://afternoon";
                break;
            case EVENING:
                header = "ritualHeader://evening";
                break;
            default:
                header = "ritualHeader://morning";
                break;
        }
        return header;
    }

    @Override
    public String getSubtitle(OnboardingType onboardingType) {
        // An unsupported type is logged through wtf and then swapped for ENERGY, so the lookup
        // still returns a string. For example, LIVE_CHALLENGE passes the check and reads
        // "onboarding_" followed by its own label. A null type fails the check and then throws
        // when its label is read for the log.
        if (!supportedOnboardingTypes.contains(onboardingType)) {
            Ln.wtf("EnergyOnboardingValuesProvider", "Android does not support this onboarding type: %s", onboardingType.label);
            onboardingType = OnboardingType.ENERGY;
        }
        return resourceProvider.getString("onboarding_" + onboardingType.label);
    }

}
