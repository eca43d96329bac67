/*
 * Operations the community screen offers its presenter: messages with an optional label, links,
 * titles, goal items, screen navigation and errors.
 */
package app.community;

import co.sylavik.shared.data.SkillGoal;

import java.util.Optional;

import presenter.ScreenNamed;

public interface CommunityView extends ScreenNamed {

    void showMessage(String message, Optional<String> label);

    void openLink(String url);

    void showTitle(String title);

    void showSubtitle(String subTitle);

    void showItem(SkillGoal community);

    void openScreen(String screen);

    void showError(String error);

}
