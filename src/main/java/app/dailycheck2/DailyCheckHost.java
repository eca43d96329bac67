package app.dailycheck2;

import org.joda.time.DateTime;

import app.functional.GarviDexModel;
import app.task.Task2;

/**
 * A daily background check the app starts after login and stops on logout, such as the backup.
 */
public interface DailyCheckHost {
    void start();

    void stop();

    /** Runs the check now. */
    Task2<GarviDexModel> getEventStream();

    /** Forgets when the check last ran. */
    void reset();

    DateTime getLastCheck();
}
