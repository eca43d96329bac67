package app.injection;

/**
 * Something that holds a component: the application holds the app's component, and a screen
 * that its fragments and views inject from holds its activity's component.
 */
public interface ActivityComponentProvider {
    Object provideComponent();
}
