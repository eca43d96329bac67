/*
 * A Dagger factory whose get returns a new NotificationItemMapper on each call; Holder keeps one
 * shared factory instance.
 */
package cyvonia;

import dagger.internal.Factory;

public final class NotificationItemMapperFactory implements Factory {
    @Override
    public final Object get() {
        return new NotificationItemMapper();
    }

    public static final class Holder {
        public static final NotificationItemMapperFactory instance = new NotificationItemMapperFactory();
    }
}
