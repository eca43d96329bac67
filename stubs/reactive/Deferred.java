// Stand-in for RxJava's Single under the app's name (one value, later), as the Store library's
// persister returns it (store2.RawStore): hands on to io.reactivex.Single.
package reactive;

public abstract class Deferred<T> extends io.reactivex.Single<T> {
}
