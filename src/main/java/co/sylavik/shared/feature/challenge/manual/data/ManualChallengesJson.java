/*
 * Versioned list of manually configured live challenges. The getter shields callers from a missing
 * list, while validate is strict: it requires both the list and the version, then validates each
 * entry in order and stops at the first failure.
 */
package co.sylavik.shared.feature.challenge.manual.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.Collections;
import java.util.List;

public class ManualChallengesJson implements Validatable {

    List<SolneZoConfigJson> manualLiveChallenges;
    String version;

    public ManualChallengesJson() {
    }

    public static ManualChallengesJson create(String version, List<SolneZoConfigJson> manualLiveChallenges) {
        ManualChallengesJson manualChallengesJson = new ManualChallengesJson();
        manualChallengesJson.version = version;
        manualChallengesJson.manualLiveChallenges = manualLiveChallenges;
        return manualChallengesJson;
    }

    public List<SolneZoConfigJson> getManualLiveChallenges() {
        // Returns an immutable empty list when unset, so callers can iterate without a null check.
        return manualLiveChallenges == null ? Collections.emptyList() : manualLiveChallenges;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(manualLiveChallenges, "manualLiveChallenges == null");
        Preconditions.checkNotNull(version, "version == null");
        for (SolneZoConfigJson solneZo : manualLiveChallenges) {
            solneZo.validate();
        }
    }
}
