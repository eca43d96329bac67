/*
 * Value implementation of ChallengeGroup that holds a name and an entries collection, both
 * required to be non-null; equality and hashing cover both fields.
 */
package app.challenge5;

import com.google.common.collect.j0_2;

public final class ChallengeGroupModel extends ChallengeGroup {

    public final String name;
    public final j0_2<ChallengeEntry> entries;

    public ChallengeGroupModel(String name, j0_2<ChallengeEntry> entries) {
        // Both arguments are checked here, so equals, hashCode and toString can use name and
        // entries without null guards; a null fails with a message naming the field.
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
    public final j0_2<ChallengeEntry> getEntries() {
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
        // Any ChallengeGroup qualifies and is compared through getName and getEntries, so another
        // implementation with equal values counts as equal.
        if (o instanceof ChallengeGroup) {
            ChallengeGroup that = (ChallengeGroup) o;
            // Entry equality is left to the entries object's own equals.
            return (this.name.equals(that.getName()))
                    && (this.entries.equals(that.getEntries()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same scheme as the other models: h starts at 1 and is multiplied by 1000003 before each
        // field hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.entries.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ChallengeGroupModel{"
                + "name=" + name + ", "
                + "entries=" + entries
                + "}";
    }
}
