/*
 * Dagger factory returning a new `ContinuationRegistry` per `get`, shared through a holder-class
 * singleton.
 */
package app.continuations;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    @Override
    public Object get() {return new ContinuationRegistry();}
}
