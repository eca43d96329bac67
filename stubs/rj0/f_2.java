// Stand-in for the shipped build's obfuscated name of the reactive library's scheduler on an executor:
// work runs on the given executor (RxJava's Schedulers.from).
package rj0;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class f_2 extends nj0.f_2 {
    public f_2(Executor executor) {
        super(Schedulers.from(executor));
    }
}
