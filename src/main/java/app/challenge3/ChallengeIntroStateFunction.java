/*
 * Four continuations for the presenter, chosen by kind. Kind 0 ignores its input and returns the
 * fetcher lookup for the current challengeId. Kind 1 writes the Subscription's uid and title into
 * the shared analytics map and passes the Subscription on. Kind 2 fetches the live feed snapshot
 * (empty when feedId is null) and maps it through kind 3. Every other kind turns an optional
 * SolneZoSnapshot into a ChallengeState, using the onboarding flags and the challenge status.
 */
package app.challenge3;

import livefeed.LiveFeed;
import livesession.SolneZoModel;
import livesession.SolneZoSnapshot;
import app.model2.Subscription;
import app.task.Continuation2;
import app.task.Task2;

import java.util.AbstractMap;
import java.util.Optional;

public final class ChallengeIntroStateFunction implements Continuation2 {
    public final int kind;
    public final ChallengeIntroPresenter presenter;

    public ChallengeIntroStateFunction(ChallengeIntroPresenter challengeIntroPresenter, int i) {
        this.kind = i;
        this.presenter = challengeIntroPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int i = this.kind;
        ChallengeIntroPresenter challengeIntroPresenter = this.presenter;
        switch (i) {
            case 0:
                // The incoming task is not read; challengeId is read at the moment this step runs.
                return challengeIntroPresenter.fetcher.findById(challengeIntroPresenter.challengeId);
            case 1:
                challengeIntroPresenter.getClass();
                Subscription subscription = (Subscription) task.getResult();
                String str = "N/A";
                // BLANK yields "N/A" for both keys; for example, a failed build tags the events
                // with Value "N/A" and Name "N/A".
                String uid = !subscription.equals(Subscription.BLANK) ? subscription.getProgress().getUid() : str;
                if (!subscription.equals(Subscription.BLANK)) {
                    str = subscription.getProgress().getTitle();
                }
                AbstractMap abstractMap = challengeIntroPresenter.analyticsParams;
                // These keys stay in the shared map, so every later event from the presenter
                // carries them.
                abstractMap.put("Value", uid);
                abstractMap.put("Name", str);
                return subscription;
            case 2:
                LiveFeed liveFeed = challengeIntroPresenter.feedId;
                // Repeats the first half of reloadState, without the analytics and status steps.
                return (liveFeed != null ? challengeIntroPresenter.solneZoRepository.fetchFeed(liveFeed) : Task2.forResult(Optional.empty())).continueWith(new ChallengeIntroStateFunction(challengeIntroPresenter, 3), Task2.BACKGROUND_EXECUTOR);
            default:
                challengeIntroPresenter.getClass();
                Optional optional = (Optional) task.getResult();
                boolean z = challengeIntroPresenter.partOfOnboarding;
                boolean z2 = challengeIntroPresenter.fromOnboarding;
                ChallengeHolder challengeHolder = challengeIntroPresenter.statusMapper;
                challengeHolder.getClass();
                ChallengeState state = null;
                // fromOnboarding takes precedence over everything else; without a snapshot the
                // join state only records the onboarding flag.
                if (z2) {
                    state = new ChallengeState.FabulousHostState();
                } else if (!optional.isPresent()) {
                    state = new ChallengeState.FabulousJoinState(z);
                } else {
                    SolneZoSnapshot solneZoSnapshot = (SolneZoSnapshot) optional.get();
                    // The tag is the share deep link the challenge offers once subscribed.
                    String text = challengeHolder.model.shareAfterSubscribed(((SolneZoModel) solneZoSnapshot.challenge).dravoVioId).shareDeepLink().shareDeepLink;
                    // The state depends on the challenge status and on whether the screen is part of onboarding.
                    int ordinal = solneZoSnapshot.status.ordinal();
                    // The mapping relies on the status enum's declaration order. For example,
                    // ordinal 1 gives JoinState(true) during onboarding and InviteJoinedState
                    // otherwise. Reordering the constants changes the screen, and ordinals above 4
                    // throw with the status name.
                    if (ordinal == 0) {
                        state = new ChallengeState.JoinState(z, solneZoSnapshot, text);
                    } else if (ordinal == 1) {
                        state = z ? new ChallengeState.JoinState(true, solneZoSnapshot, text) : new ChallengeState.InviteJoinedState(solneZoSnapshot);
                    } else if (ordinal == 2) {
                        state = z ? new ChallengeState.OpeningSoonState(solneZoSnapshot, text) : new ChallengeState.GoalNotifyState(solneZoSnapshot, text);
                    } else if (ordinal == 3) {
                        state = z ? new ChallengeState.OpeningSoonState(solneZoSnapshot, text) : new ChallengeState.InviteChallengeState(solneZoSnapshot);
                    } else if (ordinal == 4) {
                        state = z ? new ChallengeState.ClosedChallengeState(solneZoSnapshot, text) : new ChallengeState.GoalChallengeState(solneZoSnapshot, text);
                    } else {
                        throw new IllegalStateException("Unhandled status=" + solneZoSnapshot.status.name());
                    }
                }
                return state;
        }
    }
}
