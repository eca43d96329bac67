package audio;

/**
 * The stored audio of the audio repository (app.factories.ServiceFactory2, case 11); no line of
 * the program calls a member of it yet.
 */
public class AudioStorage {
}
