package skilltrackstart;

import app.repository.SkillRepository;
import app.skill.StartDravoVioUseCase;
import app.storage.UserStorage;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;

import presenter.BasePresenter;

import java.util.Optional;

/**
 * Presenter of the skill track start screen: shows the track's title, text, background and button
 * colour, then the play button, or the unlock button while the track is locked and the user has
 * no premium; the play button starts the track.
 */
public class DravoVioStartPresenter extends BasePresenter<DravoVioStartView> {
    public final SkillRepository skillRepository;
    public final UserStorage userStorage;
    public final StartDravoVioUseCase startDravoVioUseCase;

    /** The track shown, once loaded. */
    public Dravovio track;

    public DravoVioStartPresenter(SkillRepository skillRepository, UserStorage userStorage,
                                  StartDravoVioUseCase startDravoVioUseCase) {
        this.skillRepository = skillRepository;
        this.userStorage = userStorage;
        this.startDravoVioUseCase = startDravoVioUseCase;
    }

    /** A null or unknown id leaves the screen as it is. */
    public void load(String trackId) {
        track = trackId == null ? null : skillRepository.find(trackId);
        final Dravovio loaded = track;
        if (loaded == null) {
            return;
        }
        final boolean locked = loaded.getState() == GoalState.LOCKED && !userStorage.isPremium();
        sendToView(view -> {
            view.setTitleText(loaded.getTitle());
            view.setDescription(loaded.getSubtitle());
            view.loadBackground(loaded.getBigImage(), loaded.getColor());
            view.setButtonTint(loaded.getCtaColor());
            if (locked) {
                view.showUnlockButton();
            } else {
                view.showPlayButton();
            }
        });
    }

    /**
     * Starts the loaded track, not from a challenge, and tells the screen. While another journey,
     * not completed, is current, the switch dialog asks first (its confirm comes back with
     * switchConfirmed true); over a free challenge it is the stop-challenge dialog (whether the
     * user hosts it is not known here).
     */
    public void startTrack(boolean switchConfirmed) {
        if (track == null) {
            return;
        }
        final String currentId = startDravoVioUseCase.skillTracks.dravoVioIdProvider.getValue();
        final Dravovio current = currentId == null || currentId.equals(track.getUid()) ? null : skillRepository.find(currentId);
        if (!switchConfirmed && current != null && !current.isCompleted()) {
            if (current.isFreeChallenge()) {
                sendToView(view -> view.showJourneySwitchWithPremium(false));
            } else {
                sendToView(DravoVioStartView::showJourneySwitch);
            }
            return;
        }
        startDravoVioUseCase.startTrack(track, false, Optional.empty(), Optional.empty());
        sendToView(DravoVioStartView::onTrackStarted);
    }

    /** After a purchase the track can be played. */
    public void onPremiumUnlocked() {
        sendToView(DravoVioStartView::showPlayButton);
    }
}
