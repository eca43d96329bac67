package presenter2;

import java.util.List;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;

/**
 * A screen that shows coaching series with their sessions (app.dailycheck2.CallbackHandler 14
 * hands it GarviDexPresenter's series and sessions).
 */
public interface GarviDexView extends presenter.ScreenNamed {
    void showSeries(List<GarviDex> series, List<GarviDexEntry> sessions);
}
