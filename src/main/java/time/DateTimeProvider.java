package time;

import org.joda.time.DateTime;

/**
 * Gives the current date and time. The app's clock (app.time.Clock) is the one the component
 * hands out.
 */
public interface DateTimeProvider {
    DateTime now();
}
