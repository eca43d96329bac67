/*
 * Operations the main presenter can ask of its screen: closing it, opening links, the paywall and
 * course selection; loading, done, failure, success and empty states; and showing a habit,
 * profile, ritual, notices and prompts.
 */
package app.challenge;

import feed.FeedId;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import java.util.List;
import java.util.Optional;
import presenter.ScreenNamed;

public interface MainView extends ScreenNamed {
    void closeScreen();

    void hideLoading();

    /**
     * One of two openLink overloads; this one takes the source as an Optional, the other takes a
     * plain String.
     */
    void openLink(String link, Optional<String> source);

    void showDone();

    void showEmptyState();

    void showFailure();

    void showHabit(SkillLevel skillLevel);

    void showHabitDetails(SkillLevel skillLevel, String title, String subtitle);

    void showIntro();

    void showNotice(String message, Optional dravoVio);

    void showOnboarding();

    void showProfile(Dravovio dravovio);

    void showRitual();

    void showSplash();

    void showSuccess();

    void showTitle2(String title);

    void showPaywall();

    /**
     * The cancelable flag decides whether the user may dismiss the prompt without answering it.
     */
    void showPrompt(String message, Optional extra, boolean cancelable);

    /**
     * The habit tag is optional, so the selection can open without one.
     */
    void showCourseSelection(FeedId feedId, Optional habitTag);

    void openLink(String link, String source);

    void dismissSnackbar();

    /** The tabs the app shows (loaded when no weekly challenge feed is configured). */
    void showTabs(List<Tab> tabs);

}
