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
     * Starts the loaded track. switchConfirmed is true when the user confirmed leaving the current
     * journey in the switch dialog; the track starts either way, not from a challenge.
     */
    public void startTrack(boolean switchConfirmed) {
        if (track != null) {
            startDravoVioUseCase.startTrack(track, false, Optional.empty(), Optional.empty());
        }
    }

    /** After a purchase the track can be played. */
    public void onPremiumUnlocked() {
        sendToView(DravoVioStartView::showPlayButton);
    }
}
