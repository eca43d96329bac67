package app.editorial;

/**
 * The analytics handle app.editorial2.EditorialDataProvider is built with; no line of the program
 * calls a member of it yet.
 */
public class EditorialAnalytics {
}
