/*
 * Dagger factory whose get() returns a new AppInfo each time; Holder keeps one shared instance,
 * created when Holder is first used.
 */
package app.android;

import dagger.internal.Factory;

import config.AppInfo;

public final class TaskFactory implements Factory {

    @Override
    public final Object get() {
        return new AppInfo();
    }


    public static final class Holder {
        public static final TaskFactory INSTANCE = new TaskFactory();
    }
}
