package rx.internal.observers;

import app.rx.errors.RxErrors;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import rx.internal.fuseable.FuseableQueue;
import rx.scheduler.Observer;

/**
 * {@link Observer} base that keeps the upstream's FuseableQueue received during
 * {@code onSubscribe} and implements the {@link FuseableQueue} API by forwarding
 * the calls to that upstream FuseableQueue.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BasicFuseableObserver<T, R> implements Observer<T>, FuseableQueue<R> {

	/** The downstream Observer. */
	public final Observer<? super R> downstream;

	public Disposable upstream;

	/**
	 * The FuseableQueue established via the {@code onSubscribe} call if the upstream
	 * implements it.
	 */
	public FuseableQueue<T> queue;

	/**
	 * Indicates that the sequence has terminated, i.e., onComplete or onError has been called
	 */
	public boolean done;

	/**
	 * Construct a BasicFuseableObserver by wrapping the given downstream Observer.
	 *
	 * @param downstream the downstream Observer, not null (not verified)
	 */
	public BasicFuseableObserver(Observer<? super R> downstream) {
		this.downstream = downstream;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onSubscribe(Disposable d) {
		// A second onSubscribe that validate rejects is not stored and not forwarded.
		if (DisposableHelper.validate(upstream, d)) {
			upstream = d;

			// The queue is set only when the upstream Disposable also implements FuseableQueue;
			// isEmpty and clear need it non-null.
			if (d instanceof FuseableQueue) {
				queue = (FuseableQueue<T>)d;
			}

			// The queue is stored before this call, so downstream may already call isEmpty or
			// clear during its own onSubscribe.
			downstream.onSubscribe(this);
		}
	}

	@Override
	public final void onError(Throwable t) {
		// After termination an error goes to RxErrors instead of downstream, so downstream sees at
		// most one terminal signal.
		if (done) {
			RxErrors.reportError(t);
			return;
		}
		done = true;
		downstream.onError(t);
	}

	@Override
	public final void onComplete() {
		// A duplicate onComplete is dropped silently.
		if (done) {
			return;
		}
		done = true;
		downstream.onComplete();
	}

	// -------------------------------------------------------------------
	// Implementation of the FuseableQueue API that forwards to the upstream FuseableQueue
	// -------------------------------------------------------------------

	@Override
	public final void dispose() {
		upstream.dispose();
	}

	@Override
	public int requestFusion() {
		// Returns mode 0 unless a subclass overrides requestFusion.
		return defaultFusionMode();
	}

	public final int defaultFusionMode() {
		return 0;
	}

	@Override
	public final boolean offer(R e) {
		throw new UnsupportedOperationException("Should not be called!");
	}

	@Override
	public final boolean isEmpty() {
		return queue.isEmpty();
	}

	@Override
	public final void clear() {
		queue.clear();
	}
}
