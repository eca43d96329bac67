/*
 * Dagger Factory whose get builds a new TodayItemAnimator on every call, while InstanceHolder
 * keeps one shared factory instance.
 */
package app.util;

import dagger.internal.Factory;

import app.ui.today.TodayItemAnimator;

public final class NewInstanceSupplier implements Factory {

    @Override
    public final Object get() {
        return new TodayItemAnimator();
    }

    public static final class InstanceHolder {
        public static final NewInstanceSupplier INSTANCE = new NewInstanceSupplier();
    }
}
