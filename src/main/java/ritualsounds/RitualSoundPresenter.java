package ritualsounds;

/**
 * A type that app.injection.ActivityComponentImpl (ritualSoundPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualSoundPresenter {
}

