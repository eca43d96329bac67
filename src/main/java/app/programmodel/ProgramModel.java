package app.programmodel;

import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;

import java.util.List;

/**
 * What the program screen shows of a training: its steps in order, whether a habit goes with
 * them, the total duration, the user's premium state, and the progress of a pending download.
 */
public final class ProgramModel {
    public Training training;
    public final List<TrainingStep> steps;
    public final boolean habitEnabled;
    public final long totalDuration;
    public final boolean premium;
    public final boolean downloading;
    public final long downloadPercent;
    public final boolean sphereEnabled;
    /** Set once a download of this training ended, so the screen's copy is known to be stale. */
    public boolean dirty;

    public ProgramModel(Training training, List<TrainingStep> steps, boolean habitEnabled, long totalDuration,
                        boolean premium, boolean downloading, long downloadPercent, boolean sphereEnabled) {
        this.training = training;
        this.steps = steps;
        this.habitEnabled = habitEnabled;
        this.totalDuration = totalDuration;
        this.premium = premium;
        this.downloading = downloading;
        this.downloadPercent = downloadPercent;
        this.sphereEnabled = sphereEnabled;
    }
}
