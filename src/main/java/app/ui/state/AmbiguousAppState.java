package app.ui.state;

/**
 * The base AppDefaults extends; no line of the program calls a member of it yet.
 */
public class AmbiguousAppState {
}
