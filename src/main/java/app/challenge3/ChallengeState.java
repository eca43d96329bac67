/*
 * Maps each challenge screen condition to a fixed series of SolneZoView calls: each state's apply
 * sets join enablement, kind, status label, message, top button, bottom button and banner. States
 * backed by a SolneZoSnapshot then call applyDestination, which shows status from the snapshot and
 * either a hosting-user summary or a retry message. After that they show either the hosting
 * options or a confirmation. The two Fabulous states carry no snapshot and always show the
 * confirmation, countdown and retry message. A caller builds one state and passes the view to
 * apply; no state changes after construction.
 */
package app.challenge3;

import livesession.HostingUserData;
import livesession.SolneZoSnapshot;

public interface ChallengeState {

    void apply(SolneZoView view);

    /**
     * Holds the snapshot that every subclass reads in applyDestination; data is final, so showing
     * a different snapshot needs a new state object.
     */
    abstract class BaseChallengeState implements ChallengeState {

        public final SolneZoSnapshot data;

        public BaseChallengeState(SolneZoSnapshot snapshot, String tag) {
            this.data = snapshot;
        }

        /**
         * Final, so every snapshot-backed state renders the shared part the same way. data must be
         * non-null because its fields are read without a check; a null hostingUserData gives
         * showChallengeStatus followed by showRetryMessage instead of the summary.
         */
        public final void applyDestination(SolneZoView view) {
            view.showChallengeStatus(data.challenge, data.status, data.retryCount);
            HostingUserData hostingUser = data.hostingUserData;
            if (hostingUser != null) {
                view.showChallengeSummary(hostingUser);
            } else {
                view.showRetryMessage();
            }
        }
    }

    /**
     * Join is disabled and there is no top button or banner; the bottom button is LETS_DO_IT,
     * paired with the will-open message.
     */
    final class OpeningSoonState extends BaseChallengeState {

        protected OpeningSoonState(SolneZoSnapshot snapshot, String tag) {
            super(snapshot, tag);
        }

        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(false);
            view.showChallengeKind(ChallengeKind.LIVE_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.CHALLENGE_OPENING_SOON);
            view.showMessage(ChallengeMessageType.CHALLENGE_WILL_OPEN);
            view.showTopButton(ChallengeTopButton.HIDDEN_TOP_BUTTON);
            view.showButton(ChallengeButtonType.LETS_DO_IT);
            view.showBanner(ChallengeBannerType.HIDDEN);
            applyDestination(view);
            view.showHostingOptions();
        }
    }

    /**
     * Same layout as the opening-soon state, but with the closed status and message and the
     * OK_LETS_GO button; join stays disabled.
     */
    final class ClosedChallengeState extends BaseChallengeState {
        protected ClosedChallengeState(SolneZoSnapshot snapshot, String tag) {
            super(snapshot, tag);
        }

        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(false);
            view.showChallengeKind(ChallengeKind.LIVE_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.CHALLENGE_IS_CLOSED);
            view.showMessage(ChallengeMessageType.CHALLENGE_ALREADY_CLOSED);
            view.showTopButton(ChallengeTopButton.HIDDEN_TOP_BUTTON);
            view.showButton(ChallengeButtonType.OK_LETS_GO);
            view.showBanner(ChallengeBannerType.HIDDEN);
            applyDestination(view);
            view.showHostingOptions();
        }
    }

    /**
     * Join is enabled, with the HELP top button and the NOTIFY_ME bottom button; it differs from
     * GoalChallengeState only in the bottom button.
     */
    final class GoalNotifyState extends BaseChallengeState {

        protected GoalNotifyState(SolneZoSnapshot snapshot, String tag) {
            super(snapshot, tag);
        }

        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(true);
            view.showChallengeKind(ChallengeKind.LIVE_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.GOAL);
            view.showMessage(ChallengeMessageType.GOAL_DESCRIPTION);
            view.showTopButton(ChallengeTopButton.HELP);
            view.showButton(ChallengeButtonType.NOTIFY_ME);
            view.showBanner(ChallengeBannerType.HIDDEN);
            applyDestination(view);
            view.showHostingOptions();
        }
    }

    /**
     * Hides the bottom button and shows the CHALLENGE_CLOSED banner while the status still reads
     * GOAL and join stays enabled.
     */
    final class GoalChallengeState extends BaseChallengeState {
        protected GoalChallengeState(SolneZoSnapshot snapshot, String tag) {
            super(snapshot, tag);
        }

        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(true);
            view.showChallengeKind(ChallengeKind.LIVE_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.GOAL);
            view.showMessage(ChallengeMessageType.GOAL_DESCRIPTION);
            view.showTopButton(ChallengeTopButton.HELP);
            view.showButton(ChallengeButtonType.HIDDEN_BOTTOM_BUTTON);
            view.showBanner(ChallengeBannerType.CHALLENGE_CLOSED);
            applyDestination(view);
            view.showHostingOptions();
        }
    }

    /**
     * The invite states pass a null tag, show the INVITE top button and end with showConfirmation
     * instead of the hosting options; this one shows the notify-confirmation banner.
     */
    final class InviteChallengeState extends BaseChallengeState {

        public InviteChallengeState(SolneZoSnapshot snapshot) {
            super(snapshot, null);
        }

        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(true);
            view.showChallengeKind(ChallengeKind.LIVE_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.GOAL);
            view.showMessage(ChallengeMessageType.GOAL_DESCRIPTION);
            view.showTopButton(ChallengeTopButton.INVITE);
            view.showButton(ChallengeButtonType.HIDDEN_BOTTOM_BUTTON);
            view.showBanner(ChallengeBannerType.NOTIFY_CONFIRMATION);
            applyDestination(view);
            view.showConfirmation();
        }
    }

    /**
     * Identical to InviteChallengeState except for the CHALLENGE_JOINED banner.
     */
    final class InviteJoinedState extends BaseChallengeState {

        public InviteJoinedState(SolneZoSnapshot snapshot) {
            super(snapshot, null);
        }

        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(true);
            view.showChallengeKind(ChallengeKind.LIVE_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.GOAL);
            view.showMessage(ChallengeMessageType.GOAL_DESCRIPTION);
            view.showTopButton(ChallengeTopButton.INVITE);
            view.showButton(ChallengeButtonType.HIDDEN_BOTTOM_BUTTON);
            view.showBanner(ChallengeBannerType.CHALLENGE_JOINED);
            applyDestination(view);
            view.showConfirmation();
        }
    }

    final class JoinState extends BaseChallengeState {

        /**
         * Stored as given and read only by apply, which passes its negation to setJoinEnabled.
         */
        public final boolean open;

        public JoinState(boolean open, SolneZoSnapshot snapshot, String tag) {
            super(snapshot, tag);
            this.open = open;
        }

        @Override
        public void apply(SolneZoView view) {
            // For example, JoinState(true, ...) calls setJoinEnabled(false), and JoinState(false,
            // ...) calls setJoinEnabled(true).
            view.setJoinEnabled(!open);
            view.showChallengeKind(ChallengeKind.LIVE_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.GOAL);
            view.showMessage(ChallengeMessageType.GOAL_DESCRIPTION);
            view.showTopButton(ChallengeTopButton.HELP);
            view.showButton(ChallengeButtonType.JOIN);
            view.showBanner(ChallengeBannerType.HIDDEN);
            applyDestination(view);
            view.showHostingOptions();
        }
    }

    /**
     * Needs no snapshot, so it never calls applyDestination; it always enables join, shows the
     * HOST button and ends with the countdown and retry message.
     */
    final class FabulousHostState implements ChallengeState {
        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(true);
            view.showChallengeKind(ChallengeKind.FABULOUS_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.GOAL);
            view.showMessage(ChallengeMessageType.GOAL_DESCRIPTION);
            view.showTopButton(ChallengeTopButton.HELP);
            view.showButton(ChallengeButtonType.HOST);
            view.showConfirmation();
            view.showBanner(ChallengeBannerType.HIDDEN);
            view.showCountdown();
            view.showRetryMessage();
        }
    }

    final class FabulousJoinState implements ChallengeState {
        /**
         * Applied negated like JoinState.open: joinable true calls setJoinEnabled(false).
         */
        public final boolean joinable;

        public FabulousJoinState(boolean joinable) {
            this.joinable = joinable;
        }

        @Override
        public void apply(SolneZoView view) {
            view.setJoinEnabled(!joinable);
            view.showChallengeKind(ChallengeKind.FABULOUS_CHALLENGE);
            view.showStatus(ChallengeStatusLabel.GOAL);
            view.showMessage(ChallengeMessageType.GOAL_DESCRIPTION);
            view.showTopButton(ChallengeTopButton.HELP);
            view.showButton(ChallengeButtonType.JOIN);
            view.showConfirmation();
            view.showBanner(ChallengeBannerType.HIDDEN);
            view.showCountdown();
            view.showRetryMessage();
        }
    }
}
