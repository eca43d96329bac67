/*
 * Looks up a Card whose type is INVITE and, if one is found, passes it to
 * StatusRepository.setFlagAndSave. When no such card exists, the update does nothing.
 */
package app.updates;

import co.sylavik.shared.data.Card;

import com.yahoo.squidb.data.SquidDatabase;

import app.database.AppDatabase;
import javax.inject.Provider;
import md0.EntryColumns;
import md0.a0_2;
import md0.b0_2;
import app.repository.StatusRepository;
import app.updates.AppUpdate;

public final class PendingInviteUpdate implements AppUpdate {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<StatusRepository> inviteSyncProvider;

    public PendingInviteUpdate(Provider<AppDatabase> databaseProvider, Provider<StatusRepository> inviteSyncProvider) {
        this.databaseProvider = databaseProvider;
        this.inviteSyncProvider = inviteSyncProvider;
    }

    @Override
    public final void run() throws Exception {
        AppDatabase appDatabase = databaseProvider.get();
        a0_2[] columns = Card.columns;
        // The query selects all Card columns and is narrowed below to the INVITE type, so only
        // invite cards can come back.
        b0_2 query = new b0_2(columns);
        query.where(Card.typeColumn.eq("INVITE"));
        Card card = SquidDatabase.P(Card.class, appDatabase.q(Card.class, query));
        if (card != null) {
            inviteSyncProvider.get().setFlagAndSave(card);
        }
    }
}
