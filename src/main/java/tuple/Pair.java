/*
 * Holds two values, either possibly null, whose references cannot be reassigned.
 */
package tuple;

/**
 * Two values kept together.
 */
public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
