package app.di;

/**
 * The module the app's update sequence comes from (app.repository.ServiceFactory2 checks it is
 * there before building the sequence); no line of the program calls a member of it yet.
 */
public class UpdatesModule {
}
