package networking;

/**
 * The component's module for the app's network bindings; the application builds it with the
 * component.
 */
public final class NetworkModule {
}
