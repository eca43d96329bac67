package app.dispatch;

/**
 * The value app.dispatch.LazyProviderSupplier builds on each get(); no line of the program calls a
 * member of it.
 */
public final class ProvidedDependency {
}
