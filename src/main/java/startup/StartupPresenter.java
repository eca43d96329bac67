package startup;

/**
 * The app start's presenter as presenter2.CallbackDispatcher 6 reads it: once initialized, a
 * positive check hands the first screen's category to its handler.
 */
public class StartupPresenter {

    /** Opens the first screen of a category. */
    public interface Handler {
        void handle(String firstScreenCategory);
    }

    public final Handler handler;
    public boolean initialized;

    public StartupPresenter(Handler handler) {
        this.handler = handler;
    }
}
