package app.dailycheck;

import app.task.Task2;

import android.app.Application;

import co.sylavik.app.SylaVikApplication;

import app.async.InventoryInitTask;
import app.async.InventoryManager;
import app.app.continuations.ApiTask;
import app.kotlin.AppUtilsKt;

public final class StartupSyncInitializer implements SylaVikApplication.ApplicationReadyListener {
    public final InventoryManager startupState;

    public StartupSyncInitializer(InventoryManager inventoryManager) {
        this.startupState = inventoryManager;
    }

    @Override
    public final void onApplicationReady(Application application) {
        Task2 task;
        InventoryManager inventoryManager = this.startupState;
        // When the inventory is already initialized, no InventoryInitTask is started. Both
        // branches pass the same ApiTask(2) to e, so that step is attached either way.
        if (inventoryManager.initialized) {
            task = Task2.forResult(null);
        } else {
            task = AppUtilsKt.runAsTask(new InventoryInitTask(inventoryManager, null));
        }
        task.continueWith(new ApiTask(2));
    }
}
