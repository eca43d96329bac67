// Stand-in for the Store library's Result under the app's name: the value a store answered with and
// where it came from (network or cache), as store2.ValueCallback2 receives it.
package storebase;

public final class Result<T> {
    public final T value;
    public final boolean fromCache;

    public Result(T value, boolean fromCache) {
        this.value = value;
        this.fromCache = fromCache;
    }
}
