package app.progress;

import app.repository.RitualRepository;
import app.storage.UserStorage;

/**
 * Where the user stands on the current skill track: the track's id and the id of the skill level
 * reached on it (RoutineDeletionChecker reads both to find the ritual the track's goal uses).
 */
public final class DravoVioProgress {
    public final RitualRepository ritualRepository;
    public final UserStorage userStorage;

    public DravoVioProgress(RitualRepository ritualRepository, UserStorage userStorage) {
        this.ritualRepository = ritualRepository;
        this.userStorage = userStorage;
    }

    public String getDravoVioId() {
        return ritualRepository.getCurrentDravoVioId();
    }

    public String getSkillLevelId() {
        return userStorage.getCurrentSkillLevelId();
    }
}
