/*
 * Final step of showRitualConfig's chain. As a Callback, it hides the loading indicator and then,
 * when hosting, advances the onboarding with onStart; otherwise it shows view action 27. As a view
 * action, it shows the join button when hosting and otherwise turns loading off.
 */
package app.challenge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.functional.Callback;
import app.functional.GarviDexModel;
import presenter.BasePresenter;

public final class JoinChallengeAction implements Callback<GarviDexModel>, BasePresenter.ViewAction<AlnoTraView> {

    public final AlnoTraPresenter presenter;

    public JoinChallengeAction(@NonNull AlnoTraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@Nullable GarviDexModel result) {
        presenter.loadingIndicator.hide();

        if (presenter.isHosting) {
            presenter.onStart();
        } else {
            presenter.runOnView(new IndexedViewAction(27));
        }
    }

    @Override
    public void accept2(@NonNull AlnoTraView view) {
        if (presenter.isHosting) {
            view.showJoinButton();
        } else {
            view.setLoading(false);
        }
    }
}
