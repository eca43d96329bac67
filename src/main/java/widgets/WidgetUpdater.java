package widgets;

/**
 * A type that app.injection.ActivityComponentImpl (widgetUpdaterProvider) binds; no line of the program calls a member of it yet.
 */
public class WidgetUpdater {
}

