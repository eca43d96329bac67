package rx.internal.fuseable;

import io.reactivex.disposables.Disposable;

/**
 * A disposable upstream that can also be used as a queue by its downstream (queue fusion).
 * requestFusion gives the fusion mode granted; 0 means none.
 */
public interface FuseableQueue<T> extends Disposable {
    int requestFusion();

    boolean offer(T value);

    boolean isEmpty();

    void clear();
}
