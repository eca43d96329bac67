/*
 * Holds two static RxJava helpers: callScheduler returns a Callable's result but insists it is
 * non-null, and reportError prints an error, wrapped unless it is one of several listed types, and
 * hands it to the current thread's uncaught-exception handler.
 */
package app.rx.errors;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import rx.scheduler.c_2;

public final class RxErrors {
    /**
     * A null result is turned into a NullPointerException; that and any other Throwable from
     * call() are passed to Exceptions.propagate, and what it returns is thrown.
     */
    public static c_2 callScheduler(Callable<c_2> callable) {
        try {
            c_2 scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            NullPointerException exception = new NullPointerException("Scheduler Callable result can't be null");
            throw exception;
        }
        catch (Throwable e) {
            // Errors and RuntimeExceptions come out unchanged, while a checked exception from
            // call() arrives wrapped in a RuntimeException.
            throw Exceptions.propagate(e);
        }
    }

    public static void reportError(Throwable undeliverableException) {
        if (undeliverableException == null) {
            undeliverableException = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(undeliverableException instanceof OnErrorNotImplementedException || undeliverableException instanceof MissingBackpressureException || undeliverableException instanceof IllegalStateException || undeliverableException instanceof NullPointerException || undeliverableException instanceof IllegalArgumentException) && !(undeliverableException instanceof CompositeException)) {
            undeliverableException = new UndeliverableException(undeliverableException);
        }
        undeliverableException.printStackTrace();
        Thread thread = Thread.currentThread();
        // For a live thread with no handler set, getUncaughtExceptionHandler returns its thread
        // group, so this call always has a target.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, undeliverableException);
    }
}
