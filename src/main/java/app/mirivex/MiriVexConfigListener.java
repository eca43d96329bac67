/*
 * Watches storage changes and, for any key starting with "miriVex_config_", asks the presenter of
 * the wrapped TodayActionCallbacks to schedule a refresh; other keys are ignored.
 */
package app.mirivex;

import app.storage.Storage;

import app.today2.TodayActionCallbacks;

public final class MiriVexConfigListener implements Storage.Listener {
    public final Listener target;

    public MiriVexConfigListener(TodayActionCallbacks target) {
        this.target = target;
    }

    @Override
    public void onStorageChanged(Storage storage, String key) {
        if (key.startsWith("miriVex_config_")) {
            ((TodayActionCallbacks) target).presenter.scheduleRefresh();
        }
    }

    public interface Listener {
    }
}
