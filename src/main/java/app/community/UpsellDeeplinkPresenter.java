/*
 * Opens deeplinks by id and reruns a data-loading task chain each time a string preference changes
 * while a view is attached. The listener is registered on attach and removed on detach, so reloads
 * only happen while a view is present. hideLoading starts on the background executor, runs three
 * continuations in order, and finishes on the UI thread. Three SetOnceCapture holders are created
 * fresh for each run and handed to several steps, and all three reach the final UI-thread step.
 */
package app.community;

import app.async.TaskContinuation;
import app.async.ResultContinuation;
import app.congrat.scenes.DeeplinkLauncher;
import app.repository.AppComponent;
import app.storage.Preference2;
import app.storage.StringPreference;
import app.storage.UserStorage;
import app.task.SetOnceCapture;
import app.task.Task2;

import solnezo.LiveDravoVioManager;

public final class UpsellDeeplinkPresenter extends CommunityPresenter {
    public final AppComponent appComponent;
    public final UserStorage userStorage;
    public final LiveDravoVioManager liveDravoVioManager;
    public final StringPreference stringPreference;
    public final DeeplinkLauncher<?> deeplinkLauncher;
    /**
     * Ignores the new preference value and reruns the full load chain through hideLoading, so
     * every change triggers a reload.
     */
    public final Preference2.ChangeListener<String> listener;

    public UpsellDeeplinkPresenter(AppComponent appComponent,
                            UserStorage userStorage,
                            LiveDravoVioManager liveDravoVioManager,
                            StringPreference stringPreference,
                            DeeplinkLauncher<?> deeplinkLauncher) {
        this.appComponent = appComponent;
        this.userStorage = userStorage;
        this.liveDravoVioManager = liveDravoVioManager;
        this.stringPreference = stringPreference;
        this.deeplinkLauncher = deeplinkLauncher;
        this.listener = new Preference2.ChangeListener<String>() {
            @Override
            public void onValueChanged(String s) {
                hideLoading();
            }
        };
    }


    @Override
    public final void showEmptyState(String deeplinkId) {
        deeplinkLauncher.launchDeeplink(deeplinkId);
    }

    @Override
    public final void hideLoading() {
        SetOnceCapture nextPage = new SetOnceCapture();
        SetOnceCapture configPropertiesConfig = new SetOnceCapture();
        SetOnceCapture liveDravoVio = new SetOnceCapture();
        // Only the last continuation is pinned to the UI thread; the earlier steps run on whatever
        // executor the task library picks after the background start. Passing nextPage to the
        // first, third and final steps lets the final step see what the earlier steps put there.
        Task2.call(new ConstantCallable(0), Task2.BACKGROUND_EXECUTOR, null)
                .continueWithTask(new CommunityActionTask(0, this, nextPage))
                .continueWithTask(new TaskContinuation(25, this, configPropertiesConfig))
                .continueWithTask(new ResultContinuation(21, this, nextPage, liveDravoVio))
                .continueWith(new CommunityLoadTask(this, nextPage, liveDravoVio, configPropertiesConfig), Task2.UI_THREAD_EXECUTOR);

    }

    @Override
    public final void onViewAttached(CommunityView view) {
        // Must stay paired with the unregister call in onViewDetached; without it, preference
        // changes after detach would keep starting reloads with no view attached.
        stringPreference.register(listener);
    }

    @Override
    public final void onViewDetached(CommunityView view) {
        stringPreference.unregister(listener);
    }


}
