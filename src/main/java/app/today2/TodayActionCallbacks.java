/*
 * One presenter-bound callback whose view-action behavior is chosen by kind. Item changes schedule
 * a presenter refresh, and a present Optional result goes to the view as ShowBubbleAction kind 1.
 * As a view action, kind 0 shows the MiriVex config, kind 4 tracks and shows the rate dialog, and
 * other kinds track the enable-alarms card.
 */
package app.today2;

import today.TodayPresenter;
import java.util.Optional;

import bubble.ShowBubbleAction;
import app.functional.Callback;
import co.sylavik.shared.data.enums.CardType;
import mirivex.MiriVexConfig;
import app.mirivex.MiriVexConfigListener;
import notifications.NotifierBase;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class TodayActionCallbacks implements BasePresenter.ViewAction, NotifierBase.ItemCallback, MiriVexConfigListener.Listener, Callback {
    
    public final int kind;
    public final TodayPresenter presenter;

    public TodayActionCallbacks(final TodayPresenter todayPresenter, final int i) {
        kind = i;
        presenter = todayPresenter;
    }

    @Override
    public final void onItemChanged(String s) {
        presenter.scheduleRefresh();
    }

    @Override
    public final void accept2(ScreenNamed view) {
        // Though listed first, default still matches only kinds other than 0 and 4.
        switch (kind) {
            default: {
                CardType action = CardType.ENABLE_ALARMS;
                String screenName = view.getScreenName();
                presenter.analytics.trackPlanEvent(action, null, null, screenName);
                break;
            }
            case 0: {
                // Kinds 0 and 4 cast the view, so it must be a TodayView.
                TodayView v = (TodayView) view;
                MiriVexConfig c = presenter.miriVexHandler.getConfig();
                v.showMiriVex(c);
                break;
            }
            case 4: {
                TodayView todayView = (TodayView) view;
                CardType action = CardType.RATE;
                // Unlike the default branch, this screen name comes from the presenter, not the
                // view.
                String screenName = presenter.currentScreenName();
                presenter.analytics.trackPlanEvent(action, null, null, screenName);
                todayView.showRateDialog();
                break;
            }
        }
    }

    @Override
    public final void accept(Object r) {
        // A result that is not an Optional fails this cast; an empty one does nothing.
        Optional nextRitual = (Optional) r;
        if (nextRitual.isPresent()) {
            presenter.withView(new ShowBubbleAction(nextRitual, 1));
        }
    }
}
