package app.challenge3;

import androidx.annotation.NonNull;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;

import java.util.concurrent.Callable;

/**
 * Raw Callable, so the caller must cast the result to match the branch chosen by index.
 */
public final class LoadSolneZoCallable implements Callable {

    // 0: load the challenge of the current feed, otherwise: look it up for the current user
    public final int index;
    public final ChallengeIntroPresenter presenter;

    public LoadSolneZoCallable(@NonNull ChallengeIntroPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public Object call() throws MissingSolneZoConfigException {
        switch (index) {
            case 0:
                return presenter.solneZoRepository.getChallenge(presenter.feedId);
            default: {
                // The current user's challenge: the track the user is on now.
                return presenter.dataStore.getChallengeRepository().find(presenter.idGenerator.getCurrentDravoVioId());
            }
        }
    }
}
