package co.sylavik.shared.data.source.remote;

/**
 * The remote API client the circle repository is made with (app.factories.ServiceFactory2, case
 * 16); no line of the program calls a member of it yet.
 */
public class RemoteApiClient {
}
