/*
 * An immutable named group of entries. Both fields are required and null-checked in the
 * constructor. equals accepts any ChallengeGroup with an equal name and equal entries, and
 * hashCode combines the same two values.
 */
package solderex;

import com.google.common.collect.j0_2;

import java.util.List;

import text.ListStringFormatter;

public final class SoldeRexGroupModel extends ChallengeGroup {
    public final String name;
    public final List<SoldeRexItem> entries;

    /**
     * The j0_2 argument is stored directly as the entries list.
     */
    public SoldeRexGroupModel(String name, j0_2 entries) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (entries == null) {
            throw new NullPointerException("Null entries");
        }
        this.entries = entries;
    }

    @Override
    public final List<SoldeRexItem> getEntries() {
        return entries;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChallengeGroup) {
            ChallengeGroup group = (ChallengeGroup) o;
            // Compares the entries through the list's own equals, read from the other group
            // through its getters.
            return name.equals(group.getName()) && entries.equals(group.getEntries());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same XOR and multiply steps as the other models, over name and then entries.
        return (name.hashCode() ^ 0xf4243) * 1000003 ^ entries.hashCode();
    }

    @Override
    public final String toString() {
        return ListStringFormatter.appendAndClose(
                new StringBuilder("SoldeRexGroupModel{name=").append(name).append(", entries="), entries, "}");
    }
}
