package app.today.sections;

import dagger.internal.Factory;

public final class PlainObjectProvider implements Factory {
    @Override
    public final Object get() {
        // Each call returns a new SectionsState. Only the provider itself is shared, through
        // SingletonHolder.
        return new SectionsState();
    }

    public static final class SingletonHolder {
        public static final PlainObjectProvider INSTANCE = new PlainObjectProvider();
    }
}
