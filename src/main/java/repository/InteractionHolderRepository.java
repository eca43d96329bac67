package repository;

import app.database.AppDatabase;

import co.sylavik.shared.data.InteractionReminder;
import co.sylavik.shared.data.enums.SyncStatus;

import com.yahoo.squidb.sql.Property;

/**
 * The "interactionholder" table's rows (InteractionReminder), one per scheduled interaction.
 */
public final class InteractionHolderRepository {
    /** The table's column list slot of scheduleState, which InteractionReminder keeps only there. */
    private static final int SCHEDULE_STATE_INDEX = 6;

    public final AppDatabase database;

    public InteractionHolderRepository(AppDatabase database) {
        this.database = database;
    }

    /** Stores the schedule status of the interaction's row, matched on its interaction id. */
    public void saveScheduleStatus(String interactionId, SyncStatus status) {
        Property.EnumProperty scheduleState =
                (Property.EnumProperty) InteractionReminder.table.getProperties()[SCHEDULE_STATE_INDEX];
        InteractionReminder values = new InteractionReminder();
        values.set(scheduleState, status.name());
        database.Y(InteractionReminder.interactionColumn.eq(interactionId), values);
    }
}
