package compare;

import co.sylavik.shared.data.QueuedOperation;

import java.util.Comparator;

/**
 * Orders queued operations by a stored field. Kind 1: the earliest queued first; an operation
 * without a queue time comes first.
 */
public final class FieldComparator implements Comparator<QueuedOperation> {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(QueuedOperation first, QueuedOperation second) {
        Long a = first.get(QueuedOperation.createdAtColumn);
        Long b = second.get(QueuedOperation.createdAtColumn);
        return Long.compare(a == null ? Long.MIN_VALUE : a, b == null ? Long.MIN_VALUE : b);
    }
}
