package setup;

/**
 * Installed on Task2 by the application at start, before any task runs.
 */
public final class TaskRunnerFactory {
}
