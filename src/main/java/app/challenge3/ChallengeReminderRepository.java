package app.challenge3;

import challengemodel.ChallengeInfo;
import challengemodel.ChallengeInfoImpl;
import challenges.config.ChallengeRemoteConfig;
import com.google.common.collect.j0_2;

import java.util.Optional;

/**
 * A challenge's reminder as its config gives it: the default reminder times under "info" in
 * config_challenges. The onboarding's Reminder step is built only for a challenge that has one.
 */
public final class ChallengeReminderRepository {
    public final ChallengeRemoteConfig challengeConfig;

    public ChallengeReminderRepository(ChallengeRemoteConfig challengeConfig) {
        this.challengeConfig = challengeConfig;
    }

    /** The challenge's default reminder times; empty when the challenge has none. */
    public Optional<j0_2<String>> findReminder(String challengeId) {
        Optional<ChallengeInfo> info = challengeConfig.findChallengeInfo(challengeId);
        if (!info.isPresent() || !(info.get() instanceof ChallengeInfoImpl)) {
            return Optional.empty();
        }
        j0_2<String> times = ((ChallengeInfoImpl) info.get()).defaultTimes;
        return times == null || times.isEmpty() ? Optional.empty() : Optional.of(times);
    }
}
