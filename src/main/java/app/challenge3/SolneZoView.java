/*
 * Rendering operations that a ChallengeLivePresenterBase subclass calls on its screen: loading and
 * error states, the intro, role choice, challenge status with participant count, buttons, banners
 * and messages. The button, banner, message, status-label and kind variants are chosen by the enum
 * value passed in.
 */
package app.challenge3;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import presenter.ScreenNamed;
import livesession.HostingUserData;
import livesession.SolneZo;

public interface SolneZoView extends ScreenNamed {

    void showLoading();

    void showError(String message);

    void showFeedTitle(String title);

    void showIntro(ChallengeIntroModel introModel);

    void showRole(String challengeId, ChallengeRole role);

    /**
     * status has the same SolneZoStatus type that SolneZoStatusTask compares against UPCOMING.
     */
    void showChallengeStatus(SolneZo challengeEntity, SolneZoStatus status, int numberOfParticipants);

    void showChallengeInfo(String challengeTitle, String dravoVioTitle);

    void showButton(ChallengeButtonType type);

    void showTopButton(ChallengeTopButton type);

    void showChallengeSummary(HostingUserData hostingUser);

    void setRoleState(ChallengeRole role, boolean isSelected);

    void setJoinEnabled(boolean enabled);

    void showCloseButton();

    void showMessage(ChallengeMessageType type);

    void showConfirmation();

    void showStatus(ChallengeStatusLabel label);

    void showCountdown();

    void showNotifyButton();

    void showHostingOptions();

    void hideNotifyButton();

    void showWaitingState();

    void close();

    void showBanner(ChallengeBannerType livePagerIndex);

    void hideLoading();

    void showJoinedChallenge();

    void showRetryMessage();

    void showHostName(String hostName);

    void showChallengeKind(ChallengeKind challengeKind);
}
