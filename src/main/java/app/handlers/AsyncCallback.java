package app.handlers;

/**
 * The work a merged dispatcher runs when it is called (app.today2.ActionDispatcher): apply works
 * out one value, flushItems writes its items, transform turns a value into the next one.
 */
public interface AsyncCallback {
    Object apply();

    Object flushItems();

    Object transform(Object next);
}
