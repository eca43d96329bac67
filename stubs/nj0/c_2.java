// Stand-in for the shipped build's obfuscated name of the reactive library's single-value source,
// handing on to RxJava's Single: a(source) is the assembly hook (it gives the source back), f(onSuccess,
// onError) subscribes and gives the subscription.
package nj0;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class c_2<T> {
    public abstract Single<T> single();

    public static <T> c_2<T> a(c_2<T> source) {
        return source;
    }

    public final Disposable f(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single().subscribe(onSuccess, onError);
    }
}
