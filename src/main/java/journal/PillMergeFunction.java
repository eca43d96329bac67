/*
 * Merge operations selected by kind. Kind 0 resolves two JournalTag values for pill buttons by
 * keeping the first and logging a mismatch. Any other kind resolves two Ritual values by returning
 * the second.
 */
package journal;

import app.journal.JournalTag;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;

import java.util.Objects;
import java.util.function.BinaryOperator;

public final class PillMergeFunction implements BinaryOperator {
    public final int kind;

    public PillMergeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int kind = this.kind;
        Object second = obj2;
        Object first = obj;
        switch (kind) {
            case 0:
                JournalTag tag = (JournalTag) first;
                JournalTag otherTag = (JournalTag) second;
                if (!Objects.equals(tag, otherTag)) {
                    Ln.wtf("JournalTabMviHost", "Different tags for pill button choices with same value in config_journal %s and %s", tag.getName(), otherTag.getName());
                }
                return tag;
            default:
                Ritual ritual = (Ritual) first;
                Ritual ritual2 = (Ritual) second;
                // The first Ritual is ignored, so merging r1 and then r2 gives r2.
                return ritual2;
        }
    }
}
