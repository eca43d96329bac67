package app.callbacks3;

import app.circle.ContentOwnerHolder;

import java.util.Comparator;

/**
 * A comparator whose ordering is selected by {@code kind}; kinds 3 and 4 order joined circles by
 * their circle id, the order in which the joined-circle lists are stored and compared.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 3:
            case 4:
                return ((ContentOwnerHolder) o1).getId().compareTo(((ContentOwnerHolder) o2).getId());
            default:
                throw new IllegalArgumentException("Unknown comparator kind " + kind);
        }
    }
}
