package co.sylavik.shared.util;

/**
 * Receives one value, such as the habit or the text the user picked.
 */
public interface HabitConsumer<T> {
    void invoke(T value);
}
