package ritual;

/**
 * A type that app.injection.ActivityComponentImpl (ritualEditorProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualEditor {
}

