/*
 * Dagger factory giving a new TodayViewCallbacks, view still unset, on each get; SingletonHolder
 * keeps one shared factory.
 */
package app.today2;

import dagger.internal.Factory;

public final class TodayViewCallbacksProvider
implements Factory<TodayViewCallbacks> {

	@Override
	public final TodayViewCallbacks get() {
		return new TodayViewCallbacks();
	}

	public static final class SingletonHolder {
		public static final TodayViewCallbacksProvider INSTANCE = new TodayViewCallbacksProvider();
	}

}
