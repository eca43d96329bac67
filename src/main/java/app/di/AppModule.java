package app.di;

/**
 * The app's module that tabs2.TabFactory's date-time setup product is declared in; the factory
 * keeps it but reads no member of it.
 */
public final class AppModule {
}
