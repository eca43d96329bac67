package rituals;

/**
 * A type that app.injection.ActivityComponentImpl (ritualEditorPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualEditorPresenter {
}

