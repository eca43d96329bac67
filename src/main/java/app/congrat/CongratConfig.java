package app.congrat;

/**
 * The congrat screens' config that StreakProcessor is built with (LoginPresenterProvider hands it
 * in); no line of the program calls a member of it yet.
 */
public class CongratConfig {
}
