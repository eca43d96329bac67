package app.callbacks;

import app.profile2.ProfileView;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.ritual.detail.RitualDetailView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.model.functionapi.CustomAuthTokenJson;
import co.sylavik.shared.data.source.remote.model.functionapi.PurchaseRequestsJson;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Stateless callbacks selected by {@code kind}: result mappers and view actions. A kind without a
 * branch in the called method throws IllegalStateException.
 */
public final class TaskDispatcher implements ThrowingFunction, BasePresenter.ViewAction, Callback {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply3(Object value) {
        switch (this.kind) {
            case 1:
                // The purchase request id the pay web page is opened with.
                return ((PurchaseRequestsJson) value).getId().orElse(null);
            case 2:
                // The custom auth token the pay web page is opened with.
                return ((CustomAuthTokenJson) value).getCustomToken().orElse(null);
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 4:
                // The edited profile is being saved.
                ((ProfileView) view).showLoading();
                return;
            case 7:
                // No ritual has the requested tag.
                ((RitualDetailView) view).showNoRitualMessage();
                return;
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 13:
                // The discussions of a feed could not be loaded.
                Ln.w("DiscussionTabRepository", (Throwable) value, "Failed to load discussions", new Object[0]);
                return;
            default:
                throw unhandled();
        }
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("TaskDispatcher: no branch for kind " + this.kind);
    }
}
