// Stand-in for the shipped build's obfuscated name of RxJava 2's RxJavaPlugins: b reports an error
// that has nowhere else to go, handed on to RxJava's RxJavaPlugins.onError; a is its init-scheduler
// step (no init hook set): the callable's scheduler, which must not be null.
package he0;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class a_2 {
    private a_2() {
    }

    public static void b(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static io.reactivex.Scheduler a(Callable scheduler) {
        try {
            return (io.reactivex.Scheduler) ObjectHelper.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
