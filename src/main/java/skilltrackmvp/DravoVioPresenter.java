package skilltrackmvp;

import app.repository.SkillRepository;
import app.task.Task;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;
import presenter.BasePresenter;

/**
 * Presenter of the skill track screen (DravoVioActivity): loads the track by its id and hands it
 * to the screen, which then shows the track's start or end content.
 */
public final class DravoVioPresenter extends BasePresenter<DravoVioNavigator> {
    public final SkillRepository skillRepository;

    public DravoVioPresenter(SkillRepository skillRepository) {
        this.skillRepository = skillRepository;
    }

    /**
     * The track is read off the main thread; the screen gets it on the main thread. A track that
     * is not stored is logged and nothing is shown.
     */
    public final void loadTrack(String trackId) {
        Task2.callInBackground(() -> skillRepository.find(trackId)).continueWith(task -> {
            Dravovio dravovio = task.getResult();
            if (dravovio == null) {
                Ln.e("DravoVioPresenter", "No skill track stored with id %s", trackId);
            } else {
                withView(view -> view.showTrackContent(dravovio));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
