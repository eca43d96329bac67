package app.skill3;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;

import presenter.ScreenNamed;

/**
 * View contract for the skill level screen: loading, ritual, countdown, empty and error states.
 */
public interface SkillLevelScreen extends ScreenNamed {

    void showEntryPoint(BasePresenter.EntryPoint entryPoint);

    void showLoading();

    void showCountdown(long timestamp);

    void showEmpty();

    void showRitual(Ritual ritual, SkillLevel skillLevel, SkillLevel level);

    void showError(String message);

    void showMessage(String resId);

    void setAlarmEnabled(boolean enabled);

    /** The viewed level has been started (JournalTask 5); no screen shows more for it. */
    default void showSkillStarted() {
    }

    /**
     * Sharing from journeys is on (RitualCallbackDispatcher 13); the skill level screens share
     * through their own invite action, so none shows a further button.
     */
    default void showShareButton() {
    }

    /** The journey hint may show (RitualCallbackDispatcher 13); no skill level screen has one. */
    default void showHint() {
    }
}
