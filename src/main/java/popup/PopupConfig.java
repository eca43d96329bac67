package popup;

/**
 * A popup the today screen shows (RitualCallbackDispatcher 5).
 */
public class PopupConfig {
}
