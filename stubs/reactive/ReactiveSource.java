// Stand-in under the app's name for RxJava 1's Single: StartAction is its subscribe action
// (Single.OnSubscribe) and Operation a Completable's, which app.rx's assembly hooks hand back.
// No member is called on them.
package reactive;

public abstract class ReactiveSource<T> {

    public interface StartAction<T> {
    }

    public interface Operation {
    }
}
