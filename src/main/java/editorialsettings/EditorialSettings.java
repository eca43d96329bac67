package editorialsettings;

/**
 * The editorial settings app.factories.ServiceFactory3 hands to the challenge notifier; no line of
 * the program calls a member of it yet.
 */
public class EditorialSettings {
}
