package app.tutorial;

import app.storage.StorageHolder;
import app.storage.StorageProvider;

/**
 * Where the tutorial records its finished steps: TutorialStepHandler marks a step done under
 * "SHAPE_TUTORIAL_<stepId>" in preferences.storage, the "shapeTutorials" storage that
 * TutorialStepRegistry reads the same key from (through ShapeTutorialStore).
 */
public final class TutorialStore {
    public final StorageHolder preferences;

    public TutorialStore(StorageProvider storageProvider) {
        this.preferences = new StorageHolder(storageProvider.get("shapeTutorials"));
    }
}
