package ordering;

import co.sylavik.shared.feature.sync.content.entities.backgroundmusic.data.RemoteBackgroundMusic;

import java.util.Comparator;

/**
 * A comparator whose ordering is selected by {@code kind}. Kind 5 orders the background music a
 * content sync fetched by updatedAt, oldest first, so the entries are stored in the order they
 * changed.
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
            default:
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }
}
