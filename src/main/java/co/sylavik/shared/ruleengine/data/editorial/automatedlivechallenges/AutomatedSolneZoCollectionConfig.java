/*
 * Wraps a list of automated challenge configs and derives the periodic challenge ids they define.
 * createInstance stores the list as given, and getDefinedPeriodicIds maps each entry through
 * getPeriodicFeedId in list order.
 */
package co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import periodic.PeriodicChallengeId;

import java.util.List;
import java.util.stream.Collectors;

public class AutomatedSolneZoCollectionConfig implements Validatable {

    private List<AutomatedSolneZoConfig> automatedLiveChallenges;

    public static AutomatedSolneZoCollectionConfig createInstance(List<AutomatedSolneZoConfig> automatedLiveChallenges) {
        AutomatedSolneZoCollectionConfig config = new AutomatedSolneZoCollectionConfig();
        config.automatedLiveChallenges = automatedLiveChallenges;
        return config;
    }

    public List<AutomatedSolneZoConfig> getAutomatedLiveChallenges() {
        return automatedLiveChallenges;
    }

    public List<PeriodicChallengeId> getDefinedPeriodicIds() {
        // Keeps list order and duplicates, so two entries that yield the same feed id give two
        // equal ids in the result. A null list makes the stream call throw, because createInstance
        // never runs validate.
        return getAutomatedLiveChallenges().stream().map(AutomatedSolneZoConfig::getPeriodicFeedId).collect(Collectors.toList());
    }

    /**
     * Entries are not validated here. Each AutomatedSolneZoConfig validates itself only when
     * built through newInstance.
     */
    @Override
    public void validate() throws RuntimeException {
        b2_2.F(automatedLiveChallenges, "automatedLiveChallenges==null");
    }
}
