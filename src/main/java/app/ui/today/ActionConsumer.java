/*
 * A Consumer whose code, fixed at construction, picks both the expected argument type and the call
 * made on it. Code 0 restarts a MainView, 1 dismisses its snackbar, 2 validates a settings item, 3
 * resets an OperationRunner, and any other code calls onComplete on a sync progress callback. An
 * argument of the wrong type for the code throws ClassCastException.
 */
package app.ui.today;

import co.sylavik.shared.mvp.setting.data.model.SettingsSectionItemJson;

import app.dispatch4.MainView;
import app.sync3.SyncAllContentUseCase;

import co.sylavik.shared.operation.OperationRunner;

import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    public final int code;

    public ActionConsumer(int i) {
        this.code = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.code;
        if (i == 0) {
            ((MainView) obj).onRestart();
        } else if (i == 1) {
            MainView mainView = (MainView) obj;
            int i2 = TodayFragment.DEFAULT_VALUE;
            mainView.dismissSnackbar();
        } else if (i == 2) {
            ((SettingsSectionItemJson) obj).validate();
        } else if (i == 3) {
            ((OperationRunner) obj).reset();
        } else {
            ((SyncAllContentUseCase.ProgressCallback) obj).onComplete();
        }
    }
}
