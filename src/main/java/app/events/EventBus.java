package app.events;

/**
 * The source the circle mapper is built with: the cached circles are rebuilt with the string it
 * gives in their background-colour slot (read as get() by the circle repository and as
 * getLocale() by the joined-circles sync).
 */
public interface EventBus {
    String get();

    String getLocale();
}
