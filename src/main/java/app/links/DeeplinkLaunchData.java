package app.links;

/**
 * How the screen a deeplink opens is to be started, as the deeplink handlers pass it on (co.sylavik.app.deeplink's
 * AndroidDeeplinkLaunchData is the one the screens build: for a result under a request code with extras, or plainly).
 */
public interface DeeplinkLaunchData {
}
