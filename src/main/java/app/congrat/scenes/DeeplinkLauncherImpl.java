/*
 * Carries out deeplink opening for the launcher presenter by handing the path and launch data to a
 * submitted task and chaining a continuation onto it.
 */
package app.congrat.scenes;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;

import app.clicks.TaskContinuation;

import app.storage.StringPreference;

import soldelio.DeeplinkHandler;

import solnezo.LiveDravoVioManager;

import tasks.TaskRunner;

import app.inappmessage.UseCaseTask;

public final class DeeplinkLauncherImpl extends DeeplinkLauncher {
    
    public final LiveDravoVioManager appRouter;
    public final StringPreference userSession;
    public final DeeplinkHandler deeplinkTracker;

    public DeeplinkLauncherImpl(
            LiveDravoVioManager appRouter, StringPreference userSession, DeeplinkHandler deeplinkTracker) {
        this.appRouter = appRouter;
        this.userSession = userSession;
        this.deeplinkTracker = deeplinkTracker;
    }

    @Override
    public final void openDeeplink(String path, AndroidDeeplinkLaunchData launchData) {
        // The task receives this launcher along with the path and launch data. The continuation,
        // built with this launcher and the fixed argument 28, is chained onto the submitted task.
        TaskRunner.submit(new UseCaseTask(this, path, launchData)).continueWithTask(new TaskContinuation(this, 28));
    }
}
