/*
 * A Consumer whose code selects both the argument type and the call made on it. Code 0 shows the
 * rating dialog on a MainView, 1 refreshes its tabs, 2 validates a top bar button config, 3
 * completes a backup restore listener, 4 validates a content reel config, and any other code
 * starts an OperationRunner. The code is fixed at construction, so one instance always makes the
 * same call, and an argument of another type throws ClassCastException.
 */
package app.ui.today;

import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.feature.contentreel.config.model.ContentReelJson;
import co.sylavik.shared.operation.OperationRunner;

import app.dispatch4.MainView;
import app.backup.restore.RestoreBackupUseCase;

import java.util.function.Consumer;

public final class ValidateConsumer implements Consumer {
    public final int code;

    public ValidateConsumer(int i) {
        this.code = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.code) {
            case 0:
                MainView mainView = (MainView) obj;
                int i = TodayFragment.DEFAULT_VALUE;
                mainView.showRatingDialog();
                return;
            case 1:
                MainView mainView2 = (MainView) obj;
                int i2 = TodayFragment.DEFAULT_VALUE;
                mainView2.refreshTabs();
                return;
            case 2:
                ((TopBarConfig.ButtonConfig) obj).validate();
                return;
            case 3:
                ((RestoreBackupUseCase.RestoreListener) obj).onComplete();
                return;
            case 4:
                ((ContentReelJson) obj).validate();
                return;
            default:
                ((OperationRunner) obj).start();
                return;
        }
    }
}
