package app.action;

/**
 * Something to run with no argument and no result (LongClickAction runs one on a long click).
 */
public interface Action {
    void invoke();
}
