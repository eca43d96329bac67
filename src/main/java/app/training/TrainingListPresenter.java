package app.training;

import app.storage.UserStorage;

/**
 * Presenter of the downloaded-trainings list; the list state records whether the user is premium.
 */
public class TrainingListPresenter {
    public final UserStorage userManager;

    public TrainingListPresenter(UserStorage userManager) {
        this.userManager = userManager;
    }
}
