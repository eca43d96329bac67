package journeyapi;

/**
 * The journey API the journey manager is made with (app.factories.ServiceFactory2, case 14); no
 * line of the program calls a member of it yet.
 */
public class JourneyApi {
}
