/*
 * Adapts a stored target to BiConsumer, with kind choosing the behaviour: kind 0 puts the pair
 * into the target map through SendMailOperation.putIfNotNull, and any other kind passes only the
 * first argument to the target as a Consumer.
 */
package co.sylavik.shared.operation;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

@SuppressWarnings("unchecked")
public final class DispatchConsumer implements BiConsumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object one, Object two) {
        switch (kind) {
            case 0:
                SendMailOperation.putIfNotNull((Map<String, String>) target, (String) one, two);
                return;
            // The second argument is dropped here, and the target must be a Consumer or the cast
            // throws ClassCastException.
            default:
                ((Consumer) target).accept(one);
        }
    }
}
