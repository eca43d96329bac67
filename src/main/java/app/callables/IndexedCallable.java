package app.callables;

import app.storage.Storage;

import java.util.concurrent.Callable;

/**
 * Background steps built as {@code new IndexedCallable(kind, target, value)}; kind picks the body.
 * Kind 10 (content4.TaskContinuation 15) looks the key up in a StoreLoader's store; kind 13 (the
 * comment send of PostDetailsPresenter, camera2.DispatchingCallback 7) is the comment's author, the
 * signed-in user's name and picture; other kinds throw.
 */
public final class IndexedCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedCallable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 10:
                // The stored value, or null when the store has none under the key.
                return ((Storage) target).getString((String) value, null);
            case 13: {
                app.postdetails.PostDetailsPresenter presenter = (app.postdetails.PostDetailsPresenter) target;
                return new app.postdetails.UserInfo(presenter.userStorage.getFullName(), presenter.profilePictureStore.getPicturePath());
            }
            default:
                throw new IllegalStateException("IndexedCallable: no branch for kind " + kind);
        }
    }
}
