/*
 * Writes a string into a CircleDraft.Builder: mode 0 sets the builder's name, and any other mode
 * sets its image.
 */
package torsabex;

import java.util.Optional;
import java.util.function.Consumer;

import circlemodel.CircleDraft;

public final class TorsaBexOptionalConsumer implements Consumer {
    public final int switching_field;
    public final CircleDraft.Builder builder;

    public TorsaBexOptionalConsumer(CircleDraft.Builder builder, int value) {
        this.switching_field = value;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switching_field;
        if (i == 0) {
            CircleDraft.Builder draftBuilder = this.builder;
            draftBuilder.getClass();
            // Optional.of rejects null, so the name mode needs a non-null string.
            draftBuilder.name = Optional.of((String) obj);
        } else {
            CircleDraft.Builder draftBuilder = this.builder;
            draftBuilder.getClass();
            // Optional.ofNullable turns a null image into an empty Optional instead of failing.
            draftBuilder.image = Optional.ofNullable((String) obj);
        }
    }
}
