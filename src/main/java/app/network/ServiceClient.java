package app.network;

/**
 * A dependency app.coaching2.ServiceProvider hands to the classes it builds; no member of it is called yet.
 */
public class ServiceClient {
}
