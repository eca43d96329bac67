/*
 * Receives a storebase.Result; T is not used by onResult.
 */
package store2;

public interface ValueCallback2<T> {

  void onResult(storebase.Result result);
}
