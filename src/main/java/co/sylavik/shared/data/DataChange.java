package co.sylavik.shared.data;

/**
 * What a sync changed, as flags: one bit per kind of synced data.
 */
public final class DataChange {
    public final int flags;

    public DataChange(int flags) {
        this.flags = flags;
    }

    public boolean has(int flag) {
        return (flags & flag) != 0;
    }
}
