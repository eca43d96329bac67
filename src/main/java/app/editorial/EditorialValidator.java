/*
 * Checks that each challenge id an editorial config refers to is defined in the other remote
 * configs, and only logs the ones that are not. Card ids come from collectCardChallengeIds and are
 * compared against the ids mapped from every record in ChallengeRepository. Automated ids come
 * from collectAutomatedChallengeIds and are compared against the periodic ids listed in the
 * automated collection config. Nothing is thrown or returned, so a bad config is reported but
 * still used by the caller.
 */
package app.editorial;

import app.content4.ValueMapper;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionConfig;

import editorial3.AutomatedChallengeCollectionConfigRemote;

import app.repository.ChallengeRepository;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import periodic.PeriodicChallengeId;

public final class EditorialValidator {
    public final ChallengeRepository challengeRepository;
    public final EditorialChallengeIds challengeIdCollector;
    public final AutomatedChallengeCollectionConfigRemote automatedSolneZoConfigProvider;

    public EditorialValidator(ChallengeRepository challengeRepository, AutomatedChallengeCollectionConfigRemote automatedSolneZoConfigProvider, EditorialChallengeIds challengeIdCollector) {
        this.challengeRepository = challengeRepository;
        this.automatedSolneZoConfigProvider = automatedSolneZoConfigProvider;
        this.challengeIdCollector = challengeIdCollector;
    }

    public final void validate(EditorialConfig editorialConfig) {
        EditorialChallengeIds cardIds = this.challengeIdCollector;
        // getClass() throws NullPointerException if the collector field is null. The collecting
        // itself is done through static calls.
        cardIds.getClass();
        Set<String> definedCardIds = EditorialChallengeIds.collectCardChallengeIds(editorialConfig);
        // Known card ids are the uids ValueMapper(26) gives for every stored skill track.
        Set<String> registeredCardIds = (Set) this.challengeRepository.getAll().stream().map(new ValueMapper(26)).collect(Collectors.toSet());

        // Each unknown card id is logged on its own, along with the config version, and the loop
        // goes on with the rest.
        for (String cardId : definedCardIds) {
            if (registeredCardIds.contains(cardId)) continue;

            Ln.wtf("EditorialValidator", "Challenge ID '%s' defined in 'config_editorial' (version: %s) is not defined in 'config_challenges'", cardId, editorialConfig.getVersion());
        }

        Set<PeriodicChallengeId> definedAutomatedIds = EditorialChallengeIds.collectAutomatedChallengeIds(editorialConfig);
        Optional<AutomatedSolneZoCollectionConfig> remoteAutomatedChallengeConfig = this.automatedSolneZoConfigProvider.getConfig();
        // When the automated collection config is absent, the list is empty, so every automated id
        // in the editorial config is logged as undefined.
        List registeredAutomatedIds = remoteAutomatedChallengeConfig.isPresent() ? remoteAutomatedChallengeConfig.get().getDefinedPeriodicIds() : Collections.emptyList();

        for (PeriodicChallengeId automatedId : definedAutomatedIds) {
            // Entries are PeriodicChallengeId values, so a match depends on the equality of the
            // enum constants and not on the original strings.
            if (registeredAutomatedIds.contains(automatedId)) continue;

            Ln.wtf("EditorialValidator", "Automated Live Challenge ID '%s' defined in 'config_editorial' (version: %s) is not defined in 'config_automated_live_challenges'", automatedId, editorialConfig.getVersion());
        }
    }
}
