/*
 * Dagger factory whose get() builds a new SubscriptionState on each call; Holder.INSTANCE is one
 * shared factory.
 */
package app.android;

import dagger.internal.Factory;

public final class SessionFactory implements Factory {

    @Override
    public final Object get() {
        return new SubscriptionState();
    }


    public static final class Holder {
        public static final SessionFactory INSTANCE = new SessionFactory();
    }
}
