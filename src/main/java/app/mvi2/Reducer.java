/*
 * Maps the current state to the next; updateState requires non-null results.
 */
package app.mvi2;

public interface Reducer<STATE> {
    STATE reduce2(STATE state);
}
