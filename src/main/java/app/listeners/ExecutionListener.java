package app.listeners;

/**
 * A type that app.factories2.DependencyFactory uses; no line of the program calls a member of it yet.
 */
public class ExecutionListener {
}
