package app.tutorial;

import app.storage.Storage;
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
        this(storageProvider.get("shapeTutorials"));
    }

    /**
     * Over the registry's own storage (ShapeTutorialStore.shapeTutorials): each storage the provider
     * hands out keeps its own copy of the values, so only a shared one sees a step marked done at once.
     */
    public TutorialStore(Storage storage) {
        this.preferences = new StorageHolder(storage);
    }
}
