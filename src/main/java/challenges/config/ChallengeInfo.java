package challenges.config;

import co.sylavik.shared.feature.challenge.regular.data.ChallengeInfoJson;

import em.CardHolder;

import java.util.Map;

/**
 * One entry of the "info" map of config_challenges: the challenge id and its setup as configured.
 */
public final class ChallengeInfo implements CardHolder {
    public final String challengeId;
    public final ChallengeInfoJson json;

    public ChallengeInfo(Map.Entry<String, ChallengeInfoJson> entry) {
        this.challengeId = entry.getKey();
        this.json = entry.getValue();
    }

    /** The challenge id, as the challenge list collects the configured ids (app.listeners2.MappingFunction 12). */
    @Override
    public Object getCard() {
        return challengeId;
    }

    /** False for a missing setup or one that fails ChallengeInfoJson.validate. */
    public boolean isValid() {
        if (json == null) {
            return false;
        }
        try {
            json.validate();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public challengemodel.ChallengeInfo toDto() {
        return json.toModel(challengeId);
    }
}
