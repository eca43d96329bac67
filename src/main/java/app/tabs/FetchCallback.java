/*
 * Reacts to a remote config fetch for one of two targets chosen by caseId, and does nothing when
 * the passed flag is false. With 0 the target is a TabsProviderImpl, whose cached tabs are worked
 * out again. Any other id treats the target as TabPresenterDependencies and runs MainWorker 8 for
 * it in the background without waiting.
 */
package app.tabs;

import remoteconfig.RemoteConfig;

import app.challenge.MainWorker;

import tabs2.TabPresenterDependencies;

import app.task.Task2;

public final class FetchCallback implements RemoteConfig.RemoteConfigListener {
    public final int caseId;
    public final Object target;

    public FetchCallback(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onFetch(boolean z) {
        switch (this.caseId) {
            case 0:
                TabsProviderImpl tabsProviderImpl = (TabsProviderImpl) this.target;
                if (z) {
                    tabsProviderImpl.updateCachedTabs();
                    return;
                }
                return;
            default:
                TabPresenterDependencies tabPresenterDependencies = (TabPresenterDependencies) this.target;
                if (z) {
                    tabPresenterDependencies.getClass();
                    Task2.callInBackground(new MainWorker(tabPresenterDependencies, 8));
                    return;
                }
                return;
        }
    }
}
