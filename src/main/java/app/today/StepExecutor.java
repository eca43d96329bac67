package app.today;

/**
 * A screen that runs tutorial steps. A step runs only while the screen says it can.
 */
public interface StepExecutor {
    boolean canExecute();
}
