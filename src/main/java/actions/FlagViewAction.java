/*
 * Carries one boolean for two uses. As a view action it shows the circle feed's empty state when
 * flag is set. As a registry callback it passes flag to the listener's L2.
 */
package actions;

import com.google.android.exoplayer2.x_2;

import events.Disposable;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import views.EmptyStateView;

public final class FlagViewAction implements BasePresenter.ViewAction, Disposable.RegistryCallback {
    public final boolean flag;

    public FlagViewAction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        EmptyStateView emptyStateView = (CircleFeedView) view;
        // With flag false the view is left unchanged.
        if (flag) {
            emptyStateView.showEmptyState(true);
        }
    }

    @Override
    public final void invoke(Object listener) {
        x_2.c_2 eventListener = (x_2.c_2) listener;
        int staticValue = com.google.android.exoplayer2.k_2.m0;
        eventListener.L2(flag);
    }
}
