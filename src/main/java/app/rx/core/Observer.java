package app.rx.core;

/**
 * Receives a stream's signals: values through onNext, then at most one of onComplete or onError.
 */
public interface Observer<T> {

    void onComplete();

    void onError(Throwable e);

    void onNext(T value);
}
