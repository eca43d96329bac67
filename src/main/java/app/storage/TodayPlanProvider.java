/*
 * Asks the provider for the "todayPlan" storage on the first call and reuses it afterwards.
 * Because getTodayPlan is synchronized, concurrent first calls create only one instance.
 */
package app.storage;

public final class TodayPlanProvider {

    public Storage cachedPlan;
    public final StorageProvider provider;

    public TodayPlanProvider(StorageProvider provider) {
        this.provider = provider;
    }

    public final synchronized Storage getTodayPlan() {
        if (cachedPlan == null) {
            cachedPlan = provider.get("todayPlan");
        }
        return cachedPlan;
    }

}
