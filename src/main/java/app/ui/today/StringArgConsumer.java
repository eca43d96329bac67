/*
 * Carries one string. Type 0 opens it as a link on a MainView with an empty Optional as the second
 * argument; any other type reports it to a download listener as a failure.
 */
package app.ui.today;

import app.download2.DownloadManager;

import java.util.Optional;
import java.util.function.Consumer;

import app.dispatch4.MainView;

public final class StringArgConsumer implements Consumer {

    public final int type;

    public final String value;

    public StringArgConsumer(String value, int type) {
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
                mainView.openLink(value, Optional.empty());
                return;
            default:
                ((DownloadManager.DownloadListener) item).onDownloadFailure(value);
                return;
        }
    }
}
