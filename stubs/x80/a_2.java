// Stand-in for the shipped build's obfuscated name of Guava's ListenableFuture (as CameraX and
// WorkManager hand futures around): hands on to com.google.common.util.concurrent.ListenableFuture.
package x80;

public interface a_2<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
