package app.today;

/**
 * A tutorial step executor that shows the steps' rewards, messages and cards with their
 * animations.
 */
public interface CongratsStepExecutor extends StepExecutor {
}
