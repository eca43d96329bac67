/*
 * Stores a Dravovio and a SolneZo model in public final fields and exposes them through the
 * ChallengeEntry getters, with value equality, hashing and a toString that lists both fields.
 */
package app.challenge5;

import co.sylavik.shared.data.Dravovio;

import livesession.SolneZo;

public final class ChallengeEntryModel extends ChallengeEntry {

    public final Dravovio dravoVio;
    public final SolneZo solneZoModel;

    public ChallengeEntryModel(Dravovio dravoVio, SolneZo solneZoModel) {
        this.dravoVio = dravoVio;
        this.solneZoModel = solneZoModel;
    }

    @Override
    public final SolneZo getSolneZoModel() {
        return solneZoModel;
    }

    @Override
    public final Dravovio getDravoVio() {
        return dravoVio;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ChallengeEntry qualifies and is read through its getters, so this model equals
        // another implementation that holds the same values.
        if (o instanceof ChallengeEntry) {
            ChallengeEntry that = (ChallengeEntry) o;
            // solneZoModel may be null, and a null matches only a null on the other side; dravoVio
            // is compared with its own equals.
            return this.dravoVio.equals(that.getDravoVio())
                    && (this.solneZoModel == null ? that.getSolneZoModel() == null : this.solneZoModel.equals(that.getSolneZoModel()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and multiplies by 1000003 before each field's hash is XORed in; a null
        // solneZoModel adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.dravoVio.hashCode();
        h *= 1000003;
        h ^= (solneZoModel == null) ? 0 : this.solneZoModel.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ChallengeEntryModel{"
                + "dravoVio=" + dravoVio + ", "
                + "solneZoModel=" + solneZoModel
                + "}";
    }
}
