package audio;

/**
 * Downloads audio for the audio repository (app.factories.ServiceFactory2, case 11); no line of
 * the program calls a member of it yet.
 */
public class AudioDownloader {
}
