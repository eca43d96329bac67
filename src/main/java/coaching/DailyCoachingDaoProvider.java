package coaching;

import app.database.AppDatabase;
import app.repository.DailyCoachingDao;

/**
 * Builds a new DailyCoachingDao over the app's database on each get().
 */
public final class DailyCoachingDaoProvider implements dagger.internal.Provider<DailyCoachingDao> {
    public final javax.inject.Provider<AppDatabase> databaseProvider;

    public DailyCoachingDaoProvider(javax.inject.Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DailyCoachingDao get() {
        return new DailyCoachingDao(databaseProvider.get());
    }
}
