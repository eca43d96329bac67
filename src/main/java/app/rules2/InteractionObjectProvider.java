/*
 * Interaction flavour of RuleEngineObjectProvider. Interactions come from InteractionProvider, and
 * those that InteractionStorage marks as done are dropped. The rest are ordered by priority
 * through the sortObjects hook.
 */
package app.rules2;

import app.campaign2.InteractionStorage;

import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.RuleEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import remoteconfig.RemoteConfig;

public final class InteractionObjectProvider extends RuleEngineObjectProvider<Interaction> {

    /**
     * Sorts ascending by getPriority, so priorities 3, 1, 2 come out as 1, 2, 3.
     */
    public static final Comparator<Interaction> BY_PRIORITY = Comparator.comparingInt(new InteractionPriorityExtractor());

    public final RuleEngine ruleEngine;
    public final InteractionStorage interactionFilter;

    public InteractionObjectProvider(RemoteConfig remoteConfig, InteractionProvider source, RuleEngine ruleEngine, InteractionStorage filter) {
        super(remoteConfig, source);
        this.ruleEngine = ruleEngine;
        interactionFilter = filter;
    }

    /**
     * The current interactions, loaded on first use.
     */
    public final java.util.List<Interaction> getInteractions() {
        return getObjects();
    }

    @Override
    public final void applyRules(ArrayList<Interaction> interactions) {
        ruleEngine.applyInteractionRules(interactions);
    }

    @Override
    public final boolean accepts(Interaction interaction) {
        return interactionFilter.isDone(interaction.getId());
    }

    @Override
    public final void sortObjects(ArrayList<Interaction> interactions) {
        Collections.sort(interactions, BY_PRIORITY);
    }
}
