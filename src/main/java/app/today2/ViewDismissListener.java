/*
 * Listener that schedules a refresh of the presenter every time the rituals state observer reports
 * a change.
 */
package app.today2;

import today.TodayPresenter;
import app.today.sections.RitualsStateObserver;

public final class ViewDismissListener implements RitualsStateObserver.StateListener {
   public final TodayPresenter presenter;

   public ViewDismissListener(final TodayPresenter todayPresenter) {
      super();
      this.presenter = todayPresenter;
   }

   @Override
   public final void onStateChanged() {
      this.presenter.scheduleRefresh();
   }
}
