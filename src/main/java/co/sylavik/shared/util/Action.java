package co.sylavik.shared.util;

/**
 * Work run for its effect alone: no argument, no result.
 */
public interface Action {
    void invoke();
}
