/*
 * Supplies an interaction's priority as the int key that Comparator.comparingInt uses in
 * InteractionObjectProvider.BY_PRIORITY.
 */
package app.rules2;

import co.sylavik.shared.ruleengine.Interaction;

import java.util.function.ToIntFunction;

public final class InteractionPriorityExtractor implements ToIntFunction<Interaction> {

    @Override
    public final int applyAsInt(Interaction interaction) {
        return interaction.getPriority();
    }
}
