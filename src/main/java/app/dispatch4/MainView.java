package app.dispatch4;

import course.Course;
import livefeed.LiveFeed;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.Optional;

/**
 * Contract for the main screen. It adds to the toolbar and bottom-bar control inherited from
 * MainScreenView.
 */
public interface MainView extends MainScreenView {
    void showEmptyState();

    void showLoading();

    void onUserLoaded(String userId);

    void setCircleFeedEnabled(long circleId, boolean isEnabled);

    void showTitle(String title);

    void showRatingDialog();

    void showNotificationAction(long habitId, String skillId, String actionId);

    void showHabitUpdate(long habitId, String skillId);

    void showChallengeUpdate(long habitId, String skillId);

    void showFreshStart();

    void showTrialStatus(String title, DailyCoachingType dailyCoachingType);

    void showOfflineNotice();

    /**
     * challengeFeature is a raw Optional, so its contents are not type-checked at this boundary.
     */
    void showCourseSelection(Course newUserChallenge, Optional challengeFeature);

    void showSkillLevel(SkillLevel skillLevel);

    void showReminder(long habitId);

    void showDeepLink(String deeplink, String type);

    /**
     * Unlike showDeepLink, the link type here may be absent.
     */
    void openLink(String deeplink, Optional<String> type);

    void showCoachingPrompt(long habitId);

    void hideBanner();

    void onRestart();

    void showMessage(String reminderAction);

    void dismissSnackbar();

    void showError(String message);

    void refreshTabs();

    /** A screen hosted in the main screen has shown its content (FastTrainingFragment's categories). */
    void onContentLoaded();

    /** The main screen's content view; the Today tab takes its bottom as the list's top offset (ResultMapper 3). */
    android.view.View getContentView();

    /** A post was liked on the Today screen (TodayFragment.notifyPostLiked). */
    void onPostLiked(long postId);

    /** A user habit was marked or unmarked as a favourite on the Today screen. */
    void onFavoriteChanged(co.sylavik.shared.data.UserHabit habit, boolean favorite);

    /** The Today screen changed or synced data: the main screen reloads what it shows (sync.SyncRefresher). */
    void refreshData();

    /** Opens a ritual of the Today screen (MultiActionConsumer 0, the Today screen's ritual card). */
    void openItem(co.sylavik.shared.data.Ritual ritual);

    /** Opens a live feed (MultiActionConsumer 1); the source may be absent. */
    void showLiveFeed(LiveFeed liveFeed, Optional<String> source);
}
