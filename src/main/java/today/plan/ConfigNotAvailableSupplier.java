/*
 * Supplies the exception TodayPlanManager.getConfig throws when no plan config is present.
 */
package today.plan;

import java.util.function.Supplier;

public final class ConfigNotAvailableSupplier implements Supplier<IllegalStateException> {
    @Override
    public IllegalStateException get() {
        return new IllegalStateException("TodayPlanConfigModel is not available");
    }
}
