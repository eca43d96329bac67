/*
 * Supplies the ErrorReporter read from AppDependencies.errorReporter through getValue, after
 * passing it to Preconditions.checkNotNull, as a Dagger factory whose shared instance sits in
 * InstanceHolder.
 */
package app.factories;

import appmodule.AppDependencies;
import report.ErrorReporter;
import validation.Preconditions;

public final class LazyValueSupplier implements dagger.internal.Factory<Object> {
    @Override
    public final Object get() {
        ErrorReporter value = AppDependencies.errorReporter.getValue();
        Preconditions.checkNotNull(value);
        return value;
    }

    public static final class InstanceHolder {
        public static final LazyValueSupplier INSTANCE = new LazyValueSupplier();
    }
}
