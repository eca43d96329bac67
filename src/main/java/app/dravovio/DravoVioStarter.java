package app.dravovio;

import app.skill.StartDravoVioUseCase;

import co.sylavik.shared.data.Dravovio;

/**
 * A skill track to start and the use case that starts it, handed together to the background task
 * that starts the track.
 */
public final class DravoVioStarter {
    public final Dravovio dravovio;
    public final StartDravoVioUseCase startDravoVioUseCase;

    public DravoVioStarter(Dravovio dravovio, StartDravoVioUseCase startDravoVioUseCase) {
        this.dravovio = dravovio;
        this.startDravoVioUseCase = startDravoVioUseCase;
    }
}
