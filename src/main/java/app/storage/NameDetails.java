package app.storage;

import java.util.Optional;

/**
 * A person's name as the pay screen hands it on.
 */
public final class NameDetails {
    private NameDetails() {
    }

    /**
     * First and last name, each possibly absent.
     */
    public abstract static class Identifiers {
        public abstract Optional<String> firstName();

        public abstract Optional<String> lastName();
    }
}
