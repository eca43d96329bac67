/*
 * Work applied to an MviContainer, which it receives through apply2.
 */
package app.mvi2;

public interface Action<STATE, SIDE_EFFECT> {
    void apply2(MviContainer<STATE, SIDE_EFFECT> container);
}
