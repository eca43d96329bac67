package app.skill;

/**
 * A type that app.factories.DataProviderFactory uses; no line of the program calls a member of it yet.
 */
public class StartDravoVioUseCase {
}
