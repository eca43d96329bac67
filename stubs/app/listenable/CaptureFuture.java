// Stand-in for CameraX's FutureChain: the future of a capture request list.
package app.listenable;

import com.google.common.util.concurrent.ListenableFuture;

public interface CaptureFuture<V> extends ListenableFuture<V> {
}
