/*
 * Packs several one-method callbacks into one class that carries a `name` string and a `kind`
 * number. Each interface method uses `name` as an id, a condition text, a message or a hint.
 * `accept`, `invoke` and `accept2` switch on `kind` to pick a branch, while `apply3` and `apply2`
 * ignore it. The same instance can serve any of these roles, but only the branch matching its
 * `kind` gives a sensible result.
 */
package app.continuations;

import circle.Circle;
import app.circles.create.TorsaBexView;
import co.sylavik.shared.Hints;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.HttpException;
import createpost.CreatePostView;
import app.database.StateHelpers;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.journal2.ActionRouter;
import app.journal3.ShowJournalEditor;
import mapping.Mapper;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.postdetails.PostDetailsView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.task.Task;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Optional;

public final class ActionCallback implements Callback, Mapper, ThrowingFunction, BasePresenter.ViewAction, Action {

    /**
     * Read by `accept` (0 logs failures), `invoke` (2 looks up a circle) and `accept2` (3 and 5
     * pick the view type).
     */
    public final int kind;
    public final String name;

    public ActionCallback(String name, final int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public void accept(final Object result) {
        switch (this.kind) {
            case 0:
                Exception failure = (Exception) result;
                // Only HTTP failures are logged, and gateway timeouts are skipped; an HTTP 500 is
                // logged, while a 504 or a non-HTTP exception is not.
                if (failure instanceof HttpException && ((HttpException) failure).code != HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Ln.e("FeedApiImpl", failure, "Could not get cached representative for feedId %s", this.name);
                }
                break;
            default:
                // The cast result goes unused, but a result that is not a `GarviDexModel` still
                // makes the cast throw.
                GarviDexModel model = (GarviDexModel) result;
                Ln.i("CyvoNiaPresenter", "Notification %s marked as read", this.name);
                break;
        }
    }

    @Override
    public Object apply3(final Object input) {
        Throwable throwable = (Throwable) input;
        // Always throws, keeping the original throwable as cause and putting `name` in the message
        // as the condition text.
        throw new Hints.HintsException(String.format("Failed to evaluate exclusionCondition=[%1s], error=[%2s]", this.name, throwable.getMessage()), throwable);
    }

    @Override
    public Object invoke(final Object input) {
        switch (this.kind) {
            case 2:
                final List list = (List) input;
                // Only the first match is returned; an empty list means no such circle for this
                // user and becomes an `IllegalArgumentException`.
                if (!(list.isEmpty())) {
                    return (Circle) list.get(0);
                }
                throw new IllegalArgumentException(StateHelpers.concat3("No circle with id=", this.name, " (or not joined by the User)."));
            default:
                GarviDexModel model = (GarviDexModel) input;
                // The model is ignored; `name` is returned wrapped in an `Optional` inside an
                // already completed task.
                return Task.forResult(Optional.of(this.name));
        }
    }

    @Override
    public void accept2(final ScreenNamed view) {
        switch (this.kind) {
            case 5:
                ((PostDetailsView) view).showMessage(this.name);
                break;
            case 3:
                ((TorsaBexView) view).showDescription(this.name);
                break;
            // Every kind other than 3 or 5 (MultiTaskCallable's 4) lands here, so the view must
            // then be a CreatePostView or the cast fails.
            default:
                ((CreatePostView) view).showHint(this.name);
                break;
        }
    }

    @Override
    public void apply2(final MviContainer container) {
        // The selfie capture is hidden (ActionRouter 3 reduces to the default branch) before the
        // editor side effect is posted.
        container.updateState(new ActionRouter(3));
        container.postSideEffect(new ShowJournalEditor(this.name));
    }
}
