/*
 * Returns true when a DateTime lies more than the given number of days before the presenter's
 * clock. With days 7, a date eight days ago gives true and one six days ago gives false.
 */
package coaching2;

import java.util.function.Function;

import org.joda.time.DateTime;

public final class RecentDateFunction implements Function {
    public final int days;
    public final GarviDexPresenter presenter;

    public RecentDateFunction(GarviDexPresenter garviDexPresenter, int days) {
        this.presenter = garviDexPresenter;
        this.days = days;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Boolean.valueOf(this.presenter.clock.now().minusDays(this.days).isAfter(((DateTime) obj).getMillis()));
    }
}
