// Stand-in for the shipped build's obfuscated name of the retry library's retryer: it runs a callable
// (through the time limiter a) until the rejection predicate (d) accepts its attempt, telling each
// listener (e) of every attempt; before each new attempt it asks the stop strategy (b) and then
// waits (c). c_2 is the callable that runs a callable through a retryer.
package j30;

import app.workers.JobRunner;

import conditions.ConditionWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class f_2<V> {
    public final c2.d_2 a;
    public final ConditionWatcher.Condition b;
    public final i_2.a_2 c;
    public final com.google.common.base.Predicate<a_2<V>> d;
    public final List<h_2> e;

    public f_2(c2.d_2 attemptTimeLimiter, ConditionWatcher.Condition stopStrategy, i_2.a_2 waitStrategy,
               com.google.common.base.Predicate<a_2<V>> rejectionPredicate, List<h_2> listeners) {
        this.a = attemptTimeLimiter;
        this.b = stopStrategy;
        this.c = waitStrategy;
        this.d = rejectionPredicate;
        this.e = new ArrayList<>(listeners);
    }

    public V a(Callable<V> callable) throws Exception {
        for (int number = 1; ; number++) {
            a_2<V> attempt;
            try {
                attempt = new a_2<>(number, a.a(callable), null);
            } catch (Throwable t) {
                attempt = new a_2<>(number, null, t);
            }
            for (h_2 listener : e) {
                listener.a(attempt);
            }
            if (!d.apply(attempt)) {
                return attempt.get();
            }
            if (b.check()) {
                throw new ExecutionException("Retrying failed to complete successfully after " + number + " attempts.", attempt.c);
            }
            Thread.sleep(c.a);
        }
    }

    // One attempt: a its number from 1, b its result, c what it threw (null when it returned).
    public static final class a_2<V> {
        public final int a;
        public final V b;
        public final Throwable c;

        public a_2(int number, V result, Throwable exception) {
            this.a = number;
            this.b = result;
            this.c = exception;
        }

        public V get() throws ExecutionException {
            if (c != null) {
                throw new ExecutionException(c);
            }
            return b;
        }
    }

    public static final class c_2<V> implements JobRunner.Job<V> {
        public final f_2<V> a;
        public final Callable<V> b;

        public c_2(f_2<V> retryer, Callable<V> callable) {
            this.a = retryer;
            this.b = callable;
        }

        @Override
        public V call() throws Exception {
            return a.a(b);
        }
    }
}
