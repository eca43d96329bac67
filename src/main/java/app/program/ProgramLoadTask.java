/*
 * Background loader that rebuilds the ProgramModel for a training uid and stores it in
 * presenter.program, where ProgramCallback reads it. Mode 0 serves startDownload and also reports
 * a running download's progress. Any other mode serves onDownloadSuccess: it sums step durations
 * itself, sorts the steps by position and reports no progress.
 */
package app.program;

import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.enums.DownloadState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import app.android.SwitchPredicate;
import app.habit.sync.HabitFilter;
import app.functional.GarviDexModel;
import app.programmodel.ProgramModel;

public final class ProgramLoadTask implements Callable {

    public final int mode;
    public final ProgramPresenterImpl presenter;
    public final String uid;

    @Override
    public final Object call() {
        int mode = this.mode;
        String uid = this.uid;
        ProgramPresenterImpl presenter = this.presenter;
        switch (mode) {
            case 0: {
                // Loads the program together with the progress of a pending download.
                Training programCategory = presenter.programRepository.findByUid(uid);
                String categoryUid = programCategory.getUid();
                // Steps are looked up by the uid of the loaded training, while the default branch
                // uses the uid argument directly.
                ArrayList<TrainingStep> trainingSessionsByCategoryUid = presenter.trainingStepRepository.findByTrainingUid(categoryUid);
                long totalDuration = presenter.trainingStepRepository.sumByTrainingUid(programCategory.getUid());
                // A download counts as in progress only if the manager still holds an entry for
                // this uid and the training is not yet DOWNLOADED.
                boolean inProgress = presenter.trainingDownloadManager.entries.containsKey(uid) && programCategory.getDownloadState() != DownloadState.DOWNLOADED;
                // Percentage stays 0 unless the download is in progress and its progress value is
                // non-null. For example, an entry with progress 42 on a training that is not
                // DOWNLOADED yields 42.
                long percentage = 0;
                if (inProgress) {
                    if(presenter.trainingDownloadManager.getProgressPercent(uid) != null)
                        percentage = (long) presenter.trainingDownloadManager.getProgressPercent(uid);
                }
                // True when any step matches the predicate. An empty step list gives false.
                boolean habitEnabled = trainingSessionsByCategoryUid.stream().anyMatch(new SwitchPredicate(26));
                presenter.program = new ProgramModel(programCategory, trainingSessionsByCategoryUid, habitEnabled, totalDuration, presenter.scheduler.isPremium(), inProgress, percentage, presenter.billing.isSphereEnabled());
                return null;
            }
            default: {
                // Reloads the program after a finished download, with steps sorted by position.
                Training programCategory = presenter.programRepository.findByUid(uid);
                ArrayList<TrainingStep> trainingSessionsByCategoryUid = presenter.trainingStepRepository.findByTrainingUid(uid);
                long totalDuration = 0;
                // Durations are summed here rather than by a repository query. Steps of 120 and
                // 300 give 420, and no steps give 0.
                for (TrainingStep session : trainingSessionsByCategoryUid) {
                    totalDuration += session.getDuration();
                }
                // Collections.sort is stable, so steps with equal positions keep the order in
                // which the repository returned them.
                Collections.sort(trainingSessionsByCategoryUid, new PositionComparator());

                boolean habitEnabled = trainingSessionsByCategoryUid.stream().anyMatch(new SwitchPredicate(26));
                presenter.program = new ProgramModel(
                        programCategory, trainingSessionsByCategoryUid, habitEnabled,
                        totalDuration, presenter.scheduler.isPremium(), false, 0,presenter.billing.isSphereEnabled());
                // ProgramCallback.onSuccess casts the result to GarviDexModel, so this must
                // keep that type.
                return GarviDexModel.INSTANCE;
            }
        }
    }

    public ProgramLoadTask(ProgramPresenterImpl presenter, String uid, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.uid = uid;
    }

}
