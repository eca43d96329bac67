/*
 * Holds the entry picker's values in final fields set once by the constructor, while the nested
 * Builder keeps public, mutable fields of the same names and types for gathering them first.
 */
package entrypicker;

import java.util.List;

/**
 * The entry picker's values. title and selectedEntryId may be null; the others are required
 * when it is built.
 */
public final class EntryPickerStateValue extends EntryPickerState {
    public final Boolean isEditingAllowed;
    /**
     * entries and availableEntries are raw Lists, so the compiler does not check their element
     * type.
     */
    public final List entries;
    public final List availableEntries;
    public final String title;
    public final Boolean isAddNewEntryAvailable;
    public final String selectedEntryId;

    /**
     * Stores each argument as given, with no null check and no copy of either list.
     */
    public EntryPickerStateValue(Boolean isEditingAllowed, List entries, List availableEntries, String title,
            Boolean isAddNewEntryAvailable, String selectedEntryId) {
        this.isEditingAllowed = isEditingAllowed;
        this.entries = entries;
        this.availableEntries = availableEntries;
        this.title = title;
        this.isAddNewEntryAvailable = isAddNewEntryAvailable;
        this.selectedEntryId = selectedEntryId;
    }

    /**
     * Its fields can be set in any order and changed again until the values are read.
     */
    public static final class Builder extends EntryPickerState.Builder {
        public Boolean isEditingAllowed;
        public List entries;
        public List availableEntries;
        public String title;
        public Boolean isAddNewEntryAvailable;
        public String selectedEntryId;
    }
}
