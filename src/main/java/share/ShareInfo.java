package share;

/**
 * A shared item as a screen shows it: its name (app.callback.CallbackDispatcher 21 shows it on the
 * create-circle screen).
 */
public final class ShareInfo {
    public final String name;

    public ShareInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
