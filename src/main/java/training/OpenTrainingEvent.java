package training;

import co.sylavik.shared.data.Training;

/**
 * Asks the training detail screen to open a training, with the source it is opened from.
 */
public final class OpenTrainingEvent {
    public final Training training;
    public final String source;

    public OpenTrainingEvent(Training training, String source) {
        this.training = training;
        this.source = source;
    }
}
