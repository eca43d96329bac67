package remoteconfig;

/**
 * The cached config the home presenter is made with (app.factories.ServiceFactory2, case 5); no
 * line of the program calls a member of it yet.
 */
public class ConfigCache {
}
