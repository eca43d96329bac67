package experiments;

/**
 * Built by app.factories.AppServiceFactory (case 22) from the experiment source; the backup restore
 * holds it as its settings source.
 */
public final class ExperimentRepository implements app.settings.Preferences {
    public final ExperimentSource experimentSource;

    public ExperimentRepository(ExperimentSource experimentSource) {
        this.experimentSource = experimentSource;
    }

    /**
     * The backup restore's settings source (factories.ExperimentRepositoryFactory): it keeps no
     * experiment in memory (each is read from the experiments storage the restore writes back), so
     * there is nothing to drop.
     */
    @Override
    public void clear() {
    }
}
