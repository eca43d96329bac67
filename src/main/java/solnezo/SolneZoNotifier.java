package solnezo;

import androidx.annotation.NonNull;

import co.sylavik.shared.data.Dravovio;

import livesession.SolneZo;

/**
 * Schedules push notifications for live skilltracks
 */
public interface SolneZoNotifier {

    /**
     * @param liveDravovio we want to cancel notifications about
     */
    void cancelNotifications(@NonNull SolneZo liveDravovio);


    /**
     * @param liveDravovio we want to schedule notifications about
     */
    void scheduleNotifications(@NonNull Dravovio dravovio, @NonNull SolneZo liveDravovio);

}
