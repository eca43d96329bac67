// Stand-in for Firebase Performance's logger (a renamed package of the shipped build): the shared
// instance its classes hold. Nothing in this build logs through it yet.
package perflog;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }
}
