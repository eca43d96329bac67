package experiment;

/**
 * The variant of an experiment the user is in, and whether the experiment is over.
 */
public abstract class ExperimentStatus {
    public abstract boolean isFinished();

    public abstract String variant();
}

