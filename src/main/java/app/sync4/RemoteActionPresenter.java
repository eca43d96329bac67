/*
 * Abstract presenter bound to a RemoteActionView that declares two user sync operations, each
 * returning a Task<Void>.
 */
package app.sync4;

import presenter.BasePresenter;

import app.task.Task;

public abstract class RemoteActionPresenter extends BasePresenter<RemoteActionView> {
    public abstract Task<Void> syncUser(final String id);

    public abstract Task<Void> forceSyncUser(String id);
}
