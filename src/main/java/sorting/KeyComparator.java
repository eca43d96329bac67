package sorting;

import co.sylavik.shared.data.QueuedOperation;

import java.util.Comparator;

/**
 * Orders queued operations by a key of their operation. Kind 4: operations not tried yet come
 * before those that already failed at least once.
 */
public final class KeyComparator implements Comparator<QueuedOperation> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(QueuedOperation first, QueuedOperation second) {
        return Boolean.compare(first.getOperation().getAttemptNumber() > 0, second.getOperation().getAttemptNumber() > 0);
    }
}
