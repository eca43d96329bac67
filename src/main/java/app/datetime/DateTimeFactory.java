package app.datetime;

/**
 * Gives whether selfie capture is on when the take-picture state is reset (ActionCallback's
 * reducer sets JournalTakePictureState's isSelfieCaptureEnabled from it).
 */
public interface DateTimeFactory {
    Boolean create();
}
