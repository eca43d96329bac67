package persistence;

/**
 * The component's module for the app's storage bindings; the application builds it with the
 * component.
 */
public final class StorageModule {
}
