// Stand-in for a shipped-build (obfuscated) name of WorkManager's SettableFuture: j sets its value,
// l makes it end as another future ends.
package e7;

public final class c_2<V> extends a_2<V> {

    public boolean j(V value) {
        return complete(value);
    }

    public boolean l(com.google.common.util.concurrent.ListenableFuture<? extends V> future) {
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (java.util.concurrent.CancellationException e) {
                complete(new b_2(false));
            } catch (java.util.concurrent.ExecutionException e) {
                complete(new Failure(e.getCause()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                complete(new Failure(e));
            }
        }, Runnable::run);
        return true;
    }
}
