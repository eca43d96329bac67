/*
 * Three merge operations selected by kind. Kind 0 keeps the first of two JournalTag values and
 * logs a mismatch for picture buttons. Kind 1 adds two Integers. Any other kind passes two Strings
 * with a "_" separator to ListStringFormatter.concat.
 */
package journal;

import app.journal.JournalTag;

import co.sylavik.shared.Ln;

import java.util.Objects;
import java.util.function.BinaryOperator;

import text.ListStringFormatter;

public final class JournalMergeFunction implements BinaryOperator {
    public final int kind;

    public JournalMergeFunction(int kind) {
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
                    Ln.wtf("JournalTabMviHost", "Different tags for picture button choices with same value in config_journal %s and %s", tag.getName(), otherTag.getName());
                }
                return tag;
            case 1:
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                // Integer.sum is plain int addition, so 2 and 3 give 5, and a total above
                // Integer.MAX_VALUE wraps to a negative number. A null argument throws when it is
                // unboxed.
                return Integer.valueOf(Integer.sum(num.intValue(), num2.intValue()));
            default:
                String str = (String) first;
                String str2 = (String) second;
                return ListStringFormatter.concat(str, "_", str2);
        }
    }
}
