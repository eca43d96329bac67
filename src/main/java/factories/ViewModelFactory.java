package factories;

/**
 * A type that app.injection.ActivityComponentImpl (viewModelFactory, viewModelFactory2) binds; no line of the program calls a member of it yet.
 */
public class ViewModelFactory {
}

