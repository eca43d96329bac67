package app.rx.core;

/**
 * A source that starts delivering to an observer when subscribeActual hands it one.
 */
public interface ObservableSource {

    void subscribeActual(Object observer);
}
