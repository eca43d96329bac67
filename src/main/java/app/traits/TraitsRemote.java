package app.traits;

/**
 * A type that app.factories.DomainProviderFactory uses; no line of the program calls a member of it yet.
 */
public class TraitsRemote {
}
