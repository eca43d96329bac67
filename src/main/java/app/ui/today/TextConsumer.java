/*
 * Shows one captured string on a MainView, as a message for type 0 and as an error for any other
 * type. Both branches require the item to be a MainView.
 */
package app.ui.today;

import java.util.function.Consumer;

import app.dispatch4.MainView;

public final class TextConsumer implements Consumer {

    public final int type;

    public final String value;

    public TextConsumer(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        int type = this.type;
        String value = this.value;
        switch (type) {
            case 0:
                MainView mainView = (MainView) item;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                mainView.showMessage(value);
                return;
            default:
                MainView mainView2 = (MainView) item;
                int requestCode2 = TodayFragment.DEFAULT_VALUE;
                mainView2.showError(value);
                return;
        }
    }
}
