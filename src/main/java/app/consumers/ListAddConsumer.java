package app.consumers;

import java.util.List;
import java.util.function.Consumer;

/**
 * Adds each value it is given to a list: kind 1 the local config app.factories2.ServiceProvider
 * collects, kind 2 a resolved editorial card (editorial3.AutomatedChallengeCardResolver).
 */
public class ListAddConsumer implements Consumer<Object> {
    private final List<Object> list;
    private final int kind;

    @SuppressWarnings("unchecked")
    public ListAddConsumer(Object list, int kind) {
        this.list = (List<Object>) list;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
            case 2:
                list.add(value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
