/*
 * Presenter that loads journey progress for a JourneyView when the journey_progress feature flag
 * is on and a user ID check passes; otherwise it runs a different background task. It listens for
 * feature changes only while a view is attached, and reloads whenever the journey_progress key
 * changes.
 */
package app.journey;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.Feature;

import app.dailycheck2.PendingPledgeProvider;
import app.factories2.DispatchCallable;
import app.coaching.presenter.RitualTaskCallable;
import app.coaching.presenter.SwitchActionWrapper;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;
import app.storage.UserStorage;
import app.skill.DravoVioLookup;
import app.task.Capture;
import app.task.Task2;
import coaching2.CongratContentLoader;

import presenter.ScreenNamed;

public final class JourneyProgressPresenter extends BaseJourneyPresenter implements Feature.FeatureListener {
    public final DravoVioLookup dravoVioLookup;
    public final DravoVioRepository dravoVioRepository;
    public final GoalRepository goalRepository;
    public final ChallengeRepository challengeRepository;
    public final Feature features;

    public final PendingPledgeProvider progressSource;
    public final UserStorage session;

    public JourneyProgressPresenter(DravoVioLookup dravoVioLookup, DravoVioRepository dravoVioRepository, GoalRepository goalRepository, ChallengeRepository challengeRepository, Feature feature, PendingPledgeProvider progressSource, UserStorage sessionStore) {
        this.dravoVioLookup = dravoVioLookup;
        this.dravoVioRepository = dravoVioRepository;
        this.goalRepository = goalRepository;
        this.challengeRepository = challengeRepository;
        this.features = feature;
        this.progressSource = progressSource;
        this.session = sessionStore;
    }

    @Override
    public void loadJourneyProgress() {
        // Both conditions must hold for the full load. The flag is evaluated on every call, so a
        // reload after the flag is switched off takes the other branch.
        if (features.evaluateFlag("journey_progress") && !b2_2.v0(session.getUserId())) {
            // The same four Capture holders go to the callable and to its success handler. The
            // handler takes goals before skillTracks while the callable takes skillTracks first,
            // so any reordering must change both constructors.
            Capture progress = new Capture<>();
            Capture skillTracks = new Capture<>();
            Capture goals = new Capture<>();
            Capture circles = new Capture<>();
            Task2
                .call(
                    new RitualTaskCallable(
                        this,
                        progress,
                        skillTracks,
                        goals,
                        circles
                    )
                )
                .subscribe(new CongratContentLoader(this, progress, goals, skillTracks, circles, 4), new SwitchActionWrapper(this, 3));
            return;
        }
        // In every other case, DispatchCallable with code 25 runs on the background executor
        // instead.
        Task2.call(new DispatchCallable(this, 25), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public void onChanged(String key) {
        // Changes to other keys are ignored.
        if ("journey_progress".equals(key)) {
            loadJourneyProgress();
        }
    }

    @Override
    public void onViewAttached(JourneyView screen) {
        // Registering here and unregistering on detach keeps flag changes from reloading progress
        // while no view is attached.
        features.addListener(this);
    }

    @Override
    public void onViewDetached(JourneyView screen) {
        features.removeListener(this);
    }
}
