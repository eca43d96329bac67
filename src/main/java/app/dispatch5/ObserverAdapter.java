package app.dispatch5;

import app.camera.Observer;

/**
 * An observer of an ObservableResult: told each new value, or the error in its place.
 */
public interface ObserverAdapter<T> extends Observer<T> {
    void onNewData(T value);

    void onError(Throwable error);
}
