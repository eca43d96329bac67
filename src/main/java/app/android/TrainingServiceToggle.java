package app.android;

import co.sylavik.app.android.TrainingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a training step's sound once its player has loaded it: at the ducked volume when the
 * service was ducked as the step began, otherwise at the full volume, as TrainingService.resume
 * starts the primary player.
 */
public final class TrainingServiceToggle implements Function0<Unit> {
    public final TrainingService service;
    public final boolean ducked;

    public TrainingServiceToggle(TrainingService service, boolean ducked) {
        this.service = service;
        this.ducked = ducked;
    }

    @Override
    public Unit invoke() {
        if (service.primaryPlayer != null) {
            if (ducked) {
                service.primaryPlayer.playDucked(0, 0);
            } else {
                service.primaryPlayer.play(0);
            }
        }
        return Unit.INSTANCE;
    }
}
