/*
 * Compares an incoming draft with an existing CircleConfig field by field. Name, description and
 * image are each filtered by a predicate over the config, and values that pass are copied into a
 * new builder by a matching consumer.
 */
package torsabex;

import app.circle2.CircleConfig;

import app.ui.tabs.FilterPredicate;

import app.ui.today.MultiActionConsumer;

import circlemodel.CircleDraft;

public final class TorsaBexStateFactory {
    // Keeps only the values that differ from the existing circle.
    public static CircleDraft create(CircleConfig data, CircleDraft state) {
        CircleDraft.Builder builder = new CircleDraft.Builder();
        // Without a config, nothing is copied and the draft has every field unset.
        if (data == null) {
            return builder.build();
        }
        // For example, a draft name equal to the config's name is filtered out, while any other
        // name is set on the builder.
        state.getName().filter(new TorsaBexDataPredicate(data, 0)).ifPresent(new TorsaBexOptionalConsumer(builder, 0));
        state.getDescription().filter(new FilterPredicate(data, 6)).ifPresent(new MultiActionConsumer(builder, 6));
        state.getImage().filter(new TorsaBexDataPredicate(data, 1)).ifPresent(new TorsaBexOptionalConsumer(builder, 1));
        return builder.build();
    }
}
