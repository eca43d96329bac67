/*
 * Serializable value object that pairs an action type with an entry id. The constructor rejects
 * the two entry-specific types when b2_2.v0(entryId) holds, while DOWNLOAD_SERIES accepts any id.
 */
package coaching2;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.Objects;

public final class GarviDexAction implements Serializable {

    public enum ActionType {
        PLAY_ENTRY,
        EXECUTE_ENTRY_ACTION,
        DOWNLOAD_SERIES
    }

    public final ActionType type;
    public final String entryId;

    public GarviDexAction(final ActionType type,
                                final String entryId) {
        if ((type == ActionType.PLAY_ENTRY || type == ActionType.EXECUTE_ENTRY_ACTION) && b2_2.v0(entryId)) {
            throw new RuntimeException("garviDexEntryId should be defined for " + type);
        }
        this.type = type;
        this.entryId = entryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GarviDexAction that = (GarviDexAction) obj;
        // Two actions are equal when the types match and Objects.equals holds for the ids, where
        // two null ids count as equal; hashCode uses the same two fields.
        return type != that.type || !Objects.equals(entryId, that.entryId) ? false : true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, entryId);
    }

}
