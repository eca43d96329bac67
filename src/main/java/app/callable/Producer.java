package app.callable;

/**
 * Produces a value when asked (JournalTask kind 6: the notification content a reminder script
 * fills in).
 */
public interface Producer {
    Object apply() throws Exception;
}
