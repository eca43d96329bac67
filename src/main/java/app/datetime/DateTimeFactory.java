package app.datetime;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Gives whether selfie capture is on when the take-picture state is reset (ActionCallback's
 * reducer sets JournalTakePictureState's isSelfieCaptureEnabled from it).
 */
public interface DateTimeFactory {
    Boolean create();

    /** A date and time as the user's locale shows them (the backup row's last-backup line). */
    static String format(DateTime dateTime) {
        return DateTimeFormat.mediumDateTime().print(dateTime);
    }
}
