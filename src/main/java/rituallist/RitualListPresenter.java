package rituallist;

/**
 * A type that app.injection.ActivityComponentImpl (ritualListPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualListPresenter {
}

