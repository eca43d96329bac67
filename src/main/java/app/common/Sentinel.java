package app.common;

/**
 * A marker value that a class keeps as a constant to stand for "no value" of its own kind; kind
 * tells the markers of different classes apart.
 */
public final class Sentinel {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }
}
