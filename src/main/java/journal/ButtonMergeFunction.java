/*
 * Merge functions for journal config values, with kind choosing the behaviour. Kind 0 resolves two
 * JournalTag values by keeping the first and logging when they differ. Any other kind adds the
 * elements of the second argument's a collection into the first. In both cases the first argument
 * is what gets returned.
 */
package journal;

import androidx.compose.ui.platform.b2_2;

import app.journal.JournalTag;

import co.sylavik.shared.Ln;

import com.google.common.collect.j2_2;
import com.google.common.collect.r0_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.BinaryOperator;

public final class ButtonMergeFunction implements BinaryOperator {
    public final int kind;

    public ButtonMergeFunction(int kind) {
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
                // If the same button value appears under tags A and B, A is kept and both names go
                // into the wtf log.
                if (!Objects.equals(tag, otherTag)) {
                    Ln.wtf("JournalTabMviHost", "Different tags for button choices with same value in config_journal %s and %s", tag.getName(), otherTag.getName());
                }
                return tag;
            default:
                r0_2.a_2 rangeSet = (r0_2.a_2) first;
                r0_2.a_2 otherRangeSet = (r0_2.a_2) second;
                // Each element of the second argument's collection is checked with b2_2.u on
                // whether its c differs from its d before it is added. The first argument is
                // therefore changed in place.
                Iterator it = otherRangeSet.a.iterator();
                while (it.hasNext()) {
                    j2_2 range = (j2_2) it.next();
                    b2_2.u(!range.c.equals(range.d), "range must not be empty, but was %s", range);
                    rangeSet.a.add(range);
                }
                return rangeSet;
        }
    }
}
