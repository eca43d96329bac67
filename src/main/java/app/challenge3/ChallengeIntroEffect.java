/*
 * Two continuations for the presenter, chosen by kind. Kind 0, used by reloadState, receives a
 * ChallengeState, and when its class differs from the last one it records the state, tracks
 * "Challenge Intro Displayed" and saves the picture url. Any other kind, used after the subscribe
 * chain in onInviteClicked, reloads the state when the previous task yields true.
 */
package app.challenge3;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.task.Continuation2;
import app.task.Task2;

public final class ChallengeIntroEffect implements Continuation2 {
    public final int kind;
    public final ChallengeIntroPresenter presenter;

    public ChallengeIntroEffect(ChallengeIntroPresenter challengeIntroPresenter, int i) {
        this.kind = i;
        this.presenter = challengeIntroPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int i = this.kind;
        ChallengeIntroPresenter challengeIntroPresenter = this.presenter;
        switch (i) {
            case 0:
                challengeIntroPresenter.getClass();
                ChallengeState challengeState = (ChallengeState) task.getResult();
                ChallengeState challengeState2 = challengeIntroPresenter.lastState;
                // Only a change of state class counts: the first state (lastState null) always
                // fires, while a new instance of the same class does not fire again.
                if (!(challengeState2 == null ? false : challengeState.getClass().equals(challengeState2.getClass()))) {
                    challengeIntroPresenter.lastState = challengeState;
                    AnalyticsEvent.EventParams eventParams = challengeIntroPresenter.analyticsParams;
                    challengeIntroPresenter.analytics.trackEventWithProperties("Challenge Intro Displayed", eventParams);
                    String str = (String) eventParams.get("ChallengePicture");
                    // The picture url is stored under the same key onInviteClicked uses, and only
                    // when b2_2.t0 accepts it.
                    if (b2_2.t0(str)) {
                        challengeIntroPresenter.preferences.store.putString("challengePicture", str);
                    }
                }
                // The state passes through unchanged, whether or not it fired the event.
                return challengeState;
            default:
                challengeIntroPresenter.getClass();
                // The result must be a Boolean; a null result fails on unboxing.
                if (((Boolean) task.getResult()).booleanValue()) {
                    challengeIntroPresenter.reloadState();
                }
                return null;
        }
    }
}
