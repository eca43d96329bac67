package rx.internal.observers;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.ProtocolViolationException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.Exceptions;
import app.rx.errors.RxErrors;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import rx.scheduler.Observer;

/**
 * An {@link Observer} implementation that delegates to callbacks
 * implemented as functional interfaces.
 *
 * @param <T>
 *          the value type of the stream elements
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable>
implements Observer<T>, Disposable {

	private static final long serialVersionUID = -7251123623727029452L;

	/**
	 * Callback used to accept the onNext() values.
	 */
	public final Consumer<? super T> onNextConsumer;
	/**
	 * Callback used to accept the error signal.
	 */
	public final Consumer<? super Throwable> onErrorConsumer;
	/**
	 * Callback used to accept the onComplete() signal.
	 */
	public final Action onCompleteAction;
	/**
	 * Callback used to accept the onSubscribe() signal.
	 */
	public final Consumer<? super Disposable> onSubscribeConsumer;

	/**
	 * Construct a LambdaObserver by wrapping the given onNext callback,
	 * with the default callbacks for error, complete and subscribe.
	 *
	 * @param onNext
	 *            the callback called with the current value
	 */
	public LambdaObserver(Consumer<? super T> onNext) {
		// The other callbacks get defaults; errors go to Functions.ON_ERROR_MISSING.
		this.onNextConsumer = onNext;
		this.onErrorConsumer = Functions.ON_ERROR_MISSING;
		this.onCompleteAction = Functions.EMPTY_ACTION;
		this.onSubscribeConsumer = Functions.emptyConsumer();
	}

	@Override
	public final void onSubscribe(Disposable s) {
		if (s == null) {
			throw new NullPointerException("d is null");
		}
		// set the upstream only once
		boolean set;
		// The loop repeats only when the CAS failed yet the slot reads null again; any non-null
		// value ends it.
		while (true) {
			if (compareAndSet(null, s)) {
				set = true;
				break;
			}
			if (get() != null) {
				set = false;
				break;
			}
		}
		// A lost race disposes the new Disposable. It is a protocol violation only if the slot
		// holds a real upstream rather than DISPOSED.
		if (!set) {
			s.dispose();
			if (get() != DisposableHelper.DISPOSED) {
				RxErrors.reportError(new ProtocolViolationException("Disposable already set!"));
			}
		} else {
			try {
				// A failing subscribe callback disposes upstream and is routed into onError, so
				// the error consumer sees it.
				onSubscribeConsumer.accept(this);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				s.dispose();
				onError(ex);
			}
		}
	}

	@Override
	public final void onNext(T t) {
		if (!isDisposed()) {
			try {
				onNextConsumer.accept(t);
			} catch (Throwable ex) {
				// A failing onNext disposes upstream before signalling the error, so no further
				// values are requested.
				Exceptions.throwIfFatal(ex);
				get().dispose();
				onError(ex);
			}
		}
	}

	@Override
	public final void onError(Throwable t) {
		if (!isDisposed()) {
			// Marking DISPOSED before calling the consumer makes later or re-entrant signals
			// no-ops. An error after dispose is dropped without reporting.
			lazySet(DisposableHelper.DISPOSED);
			try {
				onErrorConsumer.accept(t);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				// Both the original error and the consumer's failure are reported together.
				RxErrors.reportError(new CompositeException(t, ex));
			}
		}
	}

	@Override
	public final void onComplete() {
		if (!isDisposed()) {
			// The marking happens first, so a second onComplete or a later onError is ignored.
			lazySet(DisposableHelper.DISPOSED);
			try {
				onCompleteAction.run();
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				RxErrors.reportError(ex);
			}
		}
	}

	public final boolean isDisposed() {
		return get() == DisposableHelper.DISPOSED;
	}

	@Override
	public final void dispose() {
		DisposableHelper.dispose(this);
	}
}
