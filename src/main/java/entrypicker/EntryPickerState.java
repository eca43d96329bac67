package entrypicker;

/**
 * State of the entry picker. Its only implementation is {@link EntryPickerStateValue}, built
 * through {@link EntryPickerStateValue.Builder}.
 */
public abstract class EntryPickerState {

    /** Collects the state's values before it is built. */
    public abstract static class Builder {
    }
}
