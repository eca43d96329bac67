/*
 * Remote config listener that starts a BackgroundTask for its provider through
 * Task2.callInBackground, but only after a successful fetch. A failed fetch changes nothing.
 */
package app.rules2;

import app.skill3.BackgroundTask;

import remoteconfig.RemoteConfig;

import app.task.Task2;

public final class RuleSourceListener implements RemoteConfig.RemoteConfigListener {

    public final RuleEngineObjectProvider provider;

    public RuleSourceListener(RuleEngineObjectProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onFetch(boolean success) {
        RuleEngineObjectProvider provider = this.provider;
        if (success) {
            Task2.callInBackground(new BackgroundTask(provider, 4));
        }
    }
}
