/*
 * Immutable placeholder identified only by a required, non-null id. equals, hashCode and toString
 * all depend on that id alone.
 */
package solderex;

import strings.Builders;

public final class SoldeRexPlaceholderModel extends SoldeRexPlaceholder {
    public final String id;

    public SoldeRexPlaceholderModel(String id) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SoldeRexPlaceholder) {
            // Two placeholders are equal exactly when their id strings are equal.
            String otherId = ((SoldeRexPlaceholderModel) (SoldeRexPlaceholder) o).id;
            return this.id.equals(otherId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived from id alone, consistent with equals.
        return id.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return Builders.appendAndClose(new StringBuilder("SoldeRexPlaceholderModel{id="), id, "}");
    }
}
