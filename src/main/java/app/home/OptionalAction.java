/*
 * View action that passes an Optional to one of several screens, chosen by kind, with the screen
 * cast to match.
 */
package app.home;

import app.ui.today.MultiActionConsumer;
import feed2.DailyPledgeItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.settings2.SettingsScreenView;
import app.today2.TodayView;

import java.util.Optional;

public final class OptionalAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Optional value;

    public OptionalAction(Optional value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 0:
                // An empty value does nothing here, while the other kinds call get() and throw
                // NoSuchElementException when it is empty.
                value.ifPresent(new MultiActionConsumer((RitualCongratView) screenNamed, 11));
                return;
            case 1:
                ((TodayView) screenNamed).showPledge((DailyPledgeItem) value.get());
                return;
            case 2:
                ((SettingsScreenView) screenNamed).showMessage((String) value.get());
                return;
            default:
                ((SettingsScreenView) screenNamed).showToast((String) value.get());
                return;
        }
    }
}
