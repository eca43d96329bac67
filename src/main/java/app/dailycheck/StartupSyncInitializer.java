package app.dailycheck;

import app.task.Task2;

import android.app.Application;

import co.sylavik.app.SylaVikApplication;

import app.async.InventoryManager;
import app.app.continuations.ApiTask;

public final class StartupSyncInitializer implements SylaVikApplication.ApplicationReadyListener {
    public final InventoryManager startupState;

    public StartupSyncInitializer(InventoryManager inventoryManager) {
        this.startupState = inventoryManager;
    }

    @Override
    public final void onApplicationReady(Application application) {
        Task2 task;
        InventoryManager inventoryManager = this.startupState;
        // When the inventory is already initialized, no init request is started
        // (InventoryManager.getPurchaseDates runs the purchase-date init only the first time and
        // then refreshes). The same ApiTask(2) is attached either way.
        task = inventoryManager.getPurchaseDates();
        task.continueWith(new ApiTask(2));
    }
}
