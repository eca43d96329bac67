package eventing;

/**
 * The component's module for the app's event bindings; the application builds it with the
 * component.
 */
public final class EventModule {
}
