package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** A result that arrives later: a Guava ListenableFuture under the name the camera steps use. */
public interface AsyncResult<V> extends ListenableFuture<V> {
}
