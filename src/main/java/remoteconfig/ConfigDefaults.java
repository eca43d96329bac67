package remoteconfig;

/**
 * The config defaults the user manager is made with (app.factories.ServiceFactory2, case 20); no
 * line of the program calls a member of it yet.
 */
public class ConfigDefaults {
}
