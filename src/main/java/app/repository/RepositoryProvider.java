package app.repository;

/**
 * A type that app.inappmessage.UseCaseTask uses; no line of the program calls a member of it yet.
 */
public class RepositoryProvider {
}
