/*
 * Presenter for the settings list: it opens its screen through a view action, runs a background
 * sync whose outcome goes to a UI callback, and stores an integer day count before asking the
 * checklist contract to sync. Loading chains the repository config fetch into a further data
 * manager step.
 */
package app.settings2;

import app.dailycheck.DeferredTask;
import app.callbacks.UiEventCallback;
import app.continuations.DataManagerContinuation;
import app.dailycheck2.ChecklistContract;
import app.login.ViewActionDispatcher;
import app.skill.DravoVioServices;
import app.storage.DayEndPreference;
import app.sync3.SyncManager;
import settings.sync.SyncContinuation;
import app.task.Task2;

public final class SettingsPresenter extends BaseSettingsPresenter {

	public final DravoVioServices user;
	public final SyncManager dataManager;
	public final ChecklistContract syncManager;
	public final DayEndPreference settingStore;

	public SettingsPresenter(DravoVioServices user, SyncManager dataManager, ChecklistContract syncManager, DayEndPreference settingStore) {
		this.user = user;
		this.dataManager = dataManager;
		this.syncManager = syncManager;
		this.settingStore = settingStore;
	}

	@Override
	public void openScreen() {
		withView(new ViewActionDispatcher(this, 15));
	}

	@Override
	public void syncSettings() {
		// The DeferredTask runs through Task2.callInBackground, and its outcome reaches the
		// UiEventCallback through subscribe.
		Task2.callInBackground(new DeferredTask(user, 10)).subscribe(new UiEventCallback(this, 11));
	}

	@Override
	public void updateSetting(int daysUntilEnd) {
		DayEndPreference settingStore = this.settingStore;
		// The value is written under the store's own key before sync() runs, so the sync starts
		// only after the new day count is stored.
		settingStore.storage.putInt(settingStore.key, daysUntilEnd);
		syncManager.sync();
	}

	@Override public void loadSettings() {
		SyncManager dataManager = this.dataManager;
		// The sync step runs only if loading settings succeeds; SyncContinuation 3 shows a failure
		// of either on the UI thread.
		dataManager.settingsRepository.getConfig()
				.onSuccessTask(new DataManagerContinuation(dataManager, 28))
				.continueWith(new SyncContinuation(this, 3), Task2.UI_THREAD_EXECUTOR);
	}
}
