package app.coachsession;

import coach.CoachRepository;
import app.repository.TrainingRepository;

/**
 * Built by app.coaching2.ServiceProvider (with id 13) from the two dependencies it keeps.
 */
public final class CoachSessionInteractor {
    public final TrainingRepository trainingRepository;
    public final CoachRepository coachRepository;

    public CoachSessionInteractor(TrainingRepository trainingRepository, CoachRepository coachRepository) {
        this.trainingRepository = trainingRepository;
        this.coachRepository = coachRepository;
    }
}
