package ordering;

import app.content.sync.RemoteEntry;
import co.sylavik.shared.feature.sync.content.entities.backgroundmusic.data.RemoteBackgroundMusic;

import java.util.Comparator;

/**
 * A comparator whose ordering is selected by {@code kind}. Kind 5 orders the background music a
 * content sync fetched by updatedAt, oldest first, so the entries are stored in the order they
 * changed; kind 8 orders fetched ringtones the same way.
 */
public final class PositionComparator implements Comparator<Object> {
    public final int kind;

    public PositionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 5:
                return Long.compare(((RemoteBackgroundMusic) o1).getUpdatedAt(), ((RemoteBackgroundMusic) o2).getUpdatedAt());
            case 8:
                // Ringtones a content sync fetched, by updatedAt, oldest first.
                return Long.compare(((RemoteEntry) o1).getUpdatedAt(), ((RemoteEntry) o2).getUpdatedAt());
            default:
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }
}
