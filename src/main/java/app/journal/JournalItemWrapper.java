package app.journal;

/** Holds one journal item; MappingFunction 16 unwraps it. */
public final class JournalItemWrapper {
    private final Object item;

    public JournalItemWrapper(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }
}
