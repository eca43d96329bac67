/*
 * An Action whose kind picks the fragment type. Kind 0 opens the alarm time picker on a
 * RitualDetailFragment and tracks a plan event for ENABLE_ALARMS. Kind 1 runs the content action
 * from a ContentAudioFragment, and any other kind does the same from a ContentScreen.
 */
package app.listeners2;

import app.analytics.AnalyticsEvent;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.util.Action;
import content.ContentScreen;

public final class ScreenActionRunner implements Action {
    public final int kind;
    public final BaseFragment fragment;

    public ScreenActionRunner(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0: {
                RitualDetailFragment fragment = (RitualDetailFragment) this.fragment;

                int i = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showAlarmTimePicker();
                // The plan event is recorded only after the picker call returns, with null for the
                // other three arguments.
                AnalyticsEvent.trackPlan(CardType.ENABLE_ALARMS, null, null, null);
                break;
            }
            case 1:
                ContentAudioFragment contentAudioFragment = (ContentAudioFragment) fragment;

                // These branches read the contract manager and presenter fields directly with no
                // initialisation check, so a null in either throws NullPointerException.
                contentAudioFragment.contentContractManager.skillLevelContentPresenter.onContentAction();
                break;
            default:
                ContentScreen contentScreen = (ContentScreen) fragment;

                contentScreen.contentContractManager.skillLevelContentPresenter.onContentAction();
                break;
        }
    }
}
