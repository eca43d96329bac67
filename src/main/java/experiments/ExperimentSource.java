package experiments;

/**
 * The experiment source app.factories.AppServiceFactory (case 22) makes the experiment repository
 * from; no line of the program calls a member of it yet.
 */
public class ExperimentSource {
}
