package joincircle;

import app.language.NetworkStatusWatcher;
import presenter.BasePresenter;
import subscription.restore.AbstractPurchaseRestoreManager;
import user.UserManager;

/**
 * Decides whether the user may join a circle (backup.ActionDispatcher 9 runs the check on the
 * view): a signed-out user signs in first, a premium user goes on, and a signed-in user without
 * premium has their purchases restored (a purchase made elsewhere) before the screen is told
 * (circles.CircleActions 2; a failure is callbacks.PresenterCallback 25).
 */
public final class JoinCirclePresenter extends BasePresenter<JoinCircleView> {
    public final UserManager userManager;
    public final NetworkStatusWatcher network;
    public final AbstractPurchaseRestoreManager<?> repository;

    public JoinCirclePresenter(UserManager userManager, NetworkStatusWatcher network,
                               AbstractPurchaseRestoreManager<?> repository) {
        this.userManager = userManager;
        this.network = network;
        this.repository = repository;
    }
}
