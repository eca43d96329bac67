package app.congrat;

/**
 * A congrat screens' config; no line of the program uses it (StreakProcessor finds its congrat
 * screens through the script content manager, AbstractScriptContentManager).
 */
public class CongratConfig {
}
