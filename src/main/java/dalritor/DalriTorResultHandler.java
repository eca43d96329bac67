/*
 * Receives a loaded TimedOfferBase for DalriTorPresenter. Mode 0 launches the offer's deeplink,
 * and any other mode passes the offer to the view through a ViewActionDispatcher.
 */
package dalritor;

import feed2.TimedOfferBase;

import app.functional.Callback;
import app.login.ViewActionDispatcher;

public final class DalriTorResultHandler implements Callback {
    public final DalriTorPresenter dalriTorPresenter;
    public final int mode;

    public DalriTorResultHandler(DalriTorPresenter dalriTorPresenter, int i) {
        this.mode = i;
        this.dalriTorPresenter = dalriTorPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                dalriTorPresenter.deeplinkLauncher.launchDeeplink(((TimedOfferBase) obj).getDeeplink());
                return;
            default:
                dalriTorPresenter.getClass();
                dalriTorPresenter.withView(new ViewActionDispatcher((TimedOfferBase) obj, 2));
                return;
        }
    }
}
