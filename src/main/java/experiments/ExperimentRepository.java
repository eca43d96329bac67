package experiments;

/**
 * Built by app.factories.AppServiceFactory (case 22) from the experiment source; no line of the
 * program calls a member of it yet.
 */
public final class ExperimentRepository {
    public final ExperimentSource experimentSource;

    public ExperimentRepository(ExperimentSource experimentSource) {
        this.experimentSource = experimentSource;
    }
}
