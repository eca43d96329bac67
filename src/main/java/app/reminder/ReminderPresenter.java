/*
 * A ScreenPresenter whose refresh hands the view work to CallbackHandler kind 27 through withView,
 * holding a PurchaseDependencies instance alongside.
 */
package app.reminder;

import app.dailycheck2.CallbackHandler;

import onboarding3.PurchaseDependencies;

public final class ReminderPresenter extends ScreenPresenter {

    public final PurchaseDependencies tracker;

    public ReminderPresenter(PurchaseDependencies tracker) {
        this.tracker = tracker;
    }

    @Override
    public void refresh() {
        withView(new CallbackHandler(this, 27));
    }

}
