/*
 * Dagger factory that returns a new AccentInsensitiveSearchRepository with an empty cache on every
 * get call; SingletonHolder keeps one shared factory instance.
 */
package app.repository;

import dagger.internal.Factory;

public final class SearchCacheProvider implements Factory<AccentInsensitiveSearchRepository> {

    public static final class SingletonHolder {
        public static final SearchCacheProvider INSTANCE = new SearchCacheProvider();
    }

    @Override
    public AccentInsensitiveSearchRepository get() {
        return new AccentInsensitiveSearchRepository();
    }
}
