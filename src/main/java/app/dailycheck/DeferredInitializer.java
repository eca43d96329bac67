package app.dailycheck;

import app.task.Task2;

import android.app.Application;

import co.sylavik.app.SylaVikApplication;

import app.factories2.DispatchCallable;
import app.work.tasks.MultiTask;

public final class DeferredInitializer implements SylaVikApplication.ApplicationReadyListener {
    public final int selector;

    public final dagger.Lazy source;

    public DeferredInitializer(dagger.Lazy dependencyProvider, int i) {
        this.selector = i;
        this.source = dependencyProvider;
    }

    @Override
    public final void onApplicationReady(Application application) {
        // Selector 0 hands the source to DispatchCallable, and any other value hands it to
        // MultiTask. Both are built with 2 and passed to Task2.c once the application is ready.
        switch (this.selector) {
            case 0:
                Task2.callInBackground(new DispatchCallable(this.source, 2));
                return;
            default:
                Task2.callInBackground(new MultiTask(this.source, 2));
                return;
        }
    }
}
