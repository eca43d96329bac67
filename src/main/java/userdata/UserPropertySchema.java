package userdata;

import app.journal.JournalItem;

import java.util.List;

/**
 * The fields of a user profile's properties; the entries among them are the properties whose
 * values are limited in length (dispatch.CallbackDispatcher.reduce2).
 */
public final class UserPropertySchema {
    public final List<JournalItem> fields;

    public UserPropertySchema(List<JournalItem> fields) {
        this.fields = fields;
    }

    public List<JournalItem> getFields() {
        return fields;
    }
}
