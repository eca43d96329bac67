package journalkeys;

import app.journalconfig.JournalConfig;

import java.util.function.Function;

/**
 * The map key of a stream element, picked by kind. Kind 2: a journal config's key, the hash of its
 * json as saved entries record it (JournalEntry.getConfigHashCode).
 */
public final class JournalKeyFunction implements Function<Object, Object> {
    public final int kind;

    public JournalKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2:
                return ((JournalConfig) value).getKey();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
