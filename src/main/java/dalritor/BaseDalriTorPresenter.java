package dalritor;

import app.habit.session.HabitSession;

import presenter.BasePresenter;

/**
 * Actions the ritual bubble screen triggers, bound to a DalriTorView.
 */
public abstract class BaseDalriTorPresenter extends BasePresenter<DalriTorView> {

    public abstract void refresh();

    public abstract void dismiss(HabitSession habitSession);

    public abstract void onTap();

    public abstract void loadOffer();

    public abstract void resetHints();
}
