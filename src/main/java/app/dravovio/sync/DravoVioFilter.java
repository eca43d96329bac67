package app.dravovio.sync;

import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Kind 0 expects RemoteDravoVio inputs and any other kind checks set membership directly, so a
 * mismatched kind and input will throw ClassCastException.
 */
public final class DravoVioFilter implements Predicate {
    public final int kind;
    public final Set objectIds;

    @Override
    public final boolean test(Object any) {

        int id = this.kind;

        Set set = this.objectIds;

        switch (id) {
            case 0: {
                // Keeps non-challenge tracks and challenges whose id is in the set
                RemoteDravoVio track = (RemoteDravoVio) any;
                DravoVioType type = track.getType();
                // Tracks without a type are always dropped.
                return type != null && (!type.isChallenge() || set.contains(track.getObjectId()));
            }
            default:
                return set.contains(any);
        }
    }

    public DravoVioFilter(Set objectIds, int kind) {
        this.kind = kind;
        this.objectIds = objectIds;
    }
}
