package app.today.sections;

import dagger.internal.Factory;

public final class PlainObjectProvider implements Factory {
    @Override
    public final Object get() {
        // Each call returns a new UserStorage. Only the provider itself is shared, through
        // SingletonHolder.
        return new UserStorage();
    }

    public static final class SingletonHolder {
        public static final PlainObjectProvider INSTANCE = new PlainObjectProvider();
    }
}
