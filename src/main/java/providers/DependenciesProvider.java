package providers;

/**
 * A type that the profile presenter is handed and keeps (its questionnaire); no line of the
 * program calls a member of it yet.
 */
public class DependenciesProvider {
}
