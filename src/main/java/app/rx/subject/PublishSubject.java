/*
 * Lock-free registry of subscribers plus a terminal value. The AtomicReference holds an immutable
 * SubscriptionState made of a terminated flag and a subscriber array. subscribeActual and remove
 * build a new array and install it with compareAndSet, retrying whenever another thread changed
 * the state first. terminate stores the value, swaps in the shared TERMINATED state and returns
 * the subscribers that were registered. Anyone subscribing afterwards is passed to onTerminate
 * instead of being added.
 */
package app.rx.subject;

import app.rx.core.DisposableObserver;
import app.rx.core.Observer;
import app.rx.core.ObservableSource;
import app.rx.internal.NotificationLite;

import disposables2.ActionDisposable;

import functional.Consumer2;
import functional.Consumers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps track of the observers subscribed to a subject and of its terminal value.
 *
 * @param <T> the value type
 */
public final class PublishSubject<T> extends AtomicReference<PublishSubject.SubscriptionState<T>>
        implements ObservableSource {

    private static final long serialVersionUID = 6035251036011671568L;

    // state

    public boolean empty = true;

    /**
     * Written by terminate; volatile so that other threads see the terminal value once it is set.
     */
    public volatile Object value;

    public final Consumers.NoOp noOp = Consumers.noOp;
    /**
     * onSubscribe runs after a subscriber is added, and onTerminate runs when a subscriber arrives
     * after termination; both default to a no-op.
     */
    public Consumer2<InnerSubscriber<T>> onSubscribe = noOp;
    public Consumer2<InnerSubscriber<T>> onTerminate   = noOp;

    public PublishSubject() {
        // Starts in the shared EMPTY state: not terminated and with no subscribers.
        super(SubscriptionState.EMPTY);
    }

    @Override
    public final void subscribeActual(Object o) {
        DisposableObserver observer = (DisposableObserver) o;
        InnerSubscriber<T> ps = new InnerSubscriber<T>(observer);
        // The removal disposable is registered before ps is added, so disposing the observer at
        // any point leads to remove, which does nothing if ps is absent.
        ActionDisposable atomicDisposable = new ActionDisposable(new SubscriberRemover(this, ps));
        observer.subscriptions.add(atomicDisposable);

        if (!observer.isUnsubscribed()) {
            boolean added;

            for (;;) {
                // Each pass re-reads the state, so a failed compareAndSet retries against the
                // newer state.
                SubscriptionState<T> s = get();
                if (s.terminated) {
                    added = false;
                    onTerminate.accept(ps);
                    break;
                }

                InnerSubscriber<T>[] a = s.subscribers;

                int n = a.length;

                @SuppressWarnings("unchecked")
                InnerSubscriber<T>[] b = new InnerSubscriber[n + 1];
                System.arraycopy(a, 0, b, 0, n);
                b[n] = ps;

                // s.terminated is known to be false here, so the new state stays open with one
                // more subscriber.
                if (compareAndSet(s, new SubscriptionState<T>(s.terminated, b))) {
                    added = true;
                    onSubscribe.accept(ps);
                    break;
                }
            }

            // the observer may have unsubscribed while it was being added
            if (added && observer.isUnsubscribed()) {
                // If the observer unsubscribed before ps was added, remove found nothing then;
                // this second call takes ps out now.
                remove(ps);
            }
        }
    }

    /**
     * Atomically removes the given subscriber if it is subscribed to the current
     * state of this Subject.
     * @param ps the subscriber to remove
     */
    @SuppressWarnings("unchecked")
    public final void remove(InnerSubscriber<T> ps) {
        SubscriptionState<T> s;
        SubscriptionState<T> ns;
        do {
            s = get();
            // A terminated state already holds no subscribers, so there is nothing to remove.
            if (s.terminated) {
                return;
            }

            InnerSubscriber<T>[] a = s.subscribers;
            int n = a.length;

            ns = SubscriptionState.EMPTY;
            // When ps is the only subscriber, ns stays EMPTY and the shared empty state is reused.
            if (n != 1 || a[0] != ps) {
                copy: {
                    if (n != 0) {
                        int last = n - 1;
                        // Sized n - 1 on the assumption that ps occurs once in the array.
                        InnerSubscriber<T>[] b = new InnerSubscriber[last];
                        int j = 0;
                        for (int i = 0; i < n; i++) {
                            InnerSubscriber<T> v = a[i];
                            if (v != ps) {
                                // Finding an nth non-ps element means ps is absent; for example,
                                // with n = 3, the third non-ps element arrives when j is already
                                // 2, so the current state is kept.
                                if (j == last) {
                                    // ps is not subscribed, keep the current state
                                    break copy;
                                }
                                b[j] = v;
                                j++;
                            }
                        }
                        // j stays 0 only when every slot held ps, so ns stays EMPTY; continue
                        // jumps straight to the loop condition.
                        if (j == 0) {
                            continue;
                        }
                        // j falls short of last only if ps appeared more than once; for example, n
                        // = 3 with ps twice gives j = 1, and b is trimmed to length 1.
                        if (j < last) {
                            InnerSubscriber<T>[] t = new InnerSubscriber[j];
                            System.arraycopy(b, 0, t, 0, j);
                            b = t;
                        }
                        ns = new SubscriptionState<T>(s.terminated, b);
                        continue;
                    }
                }
                // Reached when the array is empty or ps was not found; ns == s then ends the loop
                // without a compareAndSet.
                ns = s;
            }
        } while (ns != s && !compareAndSet(s, ns));
    }

    @SuppressWarnings("unchecked")
    public final InnerSubscriber<T>[] terminate(Serializable terminalValue) {
        // The value is stored even on a repeated call, so a later terminate overwrites it but gets
        // no subscribers back.
        this.value = terminalValue;
        empty = false;
        if (get().terminated) {
            return SubscriptionState.EMPTY_SUBSCRIBERS;
        }
        // getAndSet hands the previous subscribers to exactly one caller; a concurrent second call
        // receives the empty array of TERMINATED.
        return getAndSet(SubscriptionState.TERMINATED).subscribers;
    }

    /**
     * Represents the complete state of this subject for the atomic updates.
     *
     * @param <T> the value type
     */
    public static final class SubscriptionState<T> {

        public final boolean terminated;

        /** The array of currently subscribed subscribers. */
        public final InnerSubscriber<T>[] subscribers;

        /**
         * Shared by both constant states; it is never written because arrays are replaced, not
         * modified.
         */
        public static final InnerSubscriber[] EMPTY_SUBSCRIBERS = new InnerSubscriber[0];

        public static final SubscriptionState TERMINATED = new SubscriptionState(true, EMPTY_SUBSCRIBERS);

        public static final SubscriptionState EMPTY = new SubscriptionState(false, EMPTY_SUBSCRIBERS);

        public SubscriptionState(boolean terminated, InnerSubscriber<T>[] subscribers) {
            this.terminated = terminated;
            this.subscribers = subscribers;
        }
    }

    public static final class InnerSubscriber<T> implements Observer<T> {

        public final DisposableObserver<? super T> downstream;

        /**
         * Cleared by the first emit call that reaches the lock.
         */
        public boolean fresh = true;

        /**
         * While set, emit stores values in queue instead of delivering them.
         */
        public boolean busy;

        public boolean emitting;

        public ArrayList queue;

        public InnerSubscriber(DisposableObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onNext(T value) {
            downstream.onNext(value);
        }

        /**
         * Once emitting is true, values go straight to the downstream without locking. Before
         * that, the lock decides whether to queue the value because busy is set, or to mark
         * emitting and deliver it.
         */
        public final void emit(Object v) {
            ArrayList queue;

            if (!emitting) {

                synchronized (this) {
                    fresh = false;
                    if (busy) {
                        queue = this.queue;

                        if (queue == null) {
                            // The queue is created lazily, only when a value actually has to wait.
                            queue = new ArrayList<Object>();
                            this.queue = queue;
                        }

                        queue.add(v);

                        return;
                    }
                }

                emitting = true;
            }

            NotificationLite.emit(downstream, v);
        }
    }
}
