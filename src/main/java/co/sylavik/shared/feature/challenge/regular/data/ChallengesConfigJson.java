/*
 * Map from string keys to per-challenge info, plus a page limit that newInstance leaves null and
 * validate ignores. validate requires the map and validates each value, which also defaults each
 * entry's daysSelectionEnabled to false; keys are not checked.
 */
package co.sylavik.shared.feature.challenge.regular.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.Map;

public class ChallengesConfigJson implements Validatable {

    private Map<String, ChallengeInfoJson> info;
    private Integer pageLimit;

    public ChallengesConfigJson() {
    }

    public static ChallengesConfigJson newInstance(Map<String, ChallengeInfoJson> info) {
        ChallengesConfigJson json = new ChallengesConfigJson();
        json.info = info;
        return json;
    }

    public Map<String, ChallengeInfoJson> getInfo() {
        return info;
    }

    public Integer getPageLimit() {
        return pageLimit;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(info, "info==null");

        for (ChallengeInfoJson challengeInfoJson : info.values()) {
            challengeInfoJson.validate();
        }
    }
}
