package experiments;

/**
 * The experiments read with the onboarding presenter's inputs (app.factories.ServiceFactory2, case
 * 8); no line of the program calls a member of it yet.
 */
public class ExperimentManager {
}
