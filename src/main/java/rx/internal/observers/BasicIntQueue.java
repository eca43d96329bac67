package rx.internal.observers;

import java.util.concurrent.atomic.AtomicInteger;

import rx.internal.fuseable.FuseableQueue;

/**
 * Base class for FuseableQueue implementations that carry an int state
 * and don't support {@code offer}.
 *
 * @param <T> the value type transferred.
 */
public abstract class BasicIntQueue<T> extends AtomicInteger implements FuseableQueue<T> {

	/**
	 * The int state is this AtomicInteger itself, so subclasses read and update it with get and
	 * compareAndSet on this.
	 */
	private static final long serialVersionUID = -1001730202384742097L;

	@Override
    public final boolean offer(T e) {
		// offering is not supported
        throw new UnsupportedOperationException("Should not be called");
    }
}
