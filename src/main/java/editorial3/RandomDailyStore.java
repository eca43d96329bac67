/*
 * Opens the storage named "editorial_random_daily" and builds its keys: keyFor appends the day to
 * the per-user prefix from prefixFor, so every key of one user starts with that prefix.
 */
package editorial3;

import app.database.StateHelpers;

import app.storage.Storage;
import app.storage.StorageProvider;

public final class RandomDailyStore {
  public final Storage store;

  public RandomDailyStore(StorageProvider storageProvider) {
    store = storageProvider.get("editorial_random_daily");
  }

  public static String keyFor(String userId, String day) {
    return prefixFor(userId) + day;
  }

  public static String prefixFor(String userId) {
    return StateHelpers.concat3("random_daily_", userId, "_");
  }
}
