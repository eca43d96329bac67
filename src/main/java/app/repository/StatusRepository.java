/*
 * Manages Card rows, soft-deleting a card by setting its isDeleted flag instead of removing the
 * row. getAll reads only cards not flagged that way, and the lookups pick a card by type alone or
 * by type plus data value. upsert either revives an existing card of that type or builds a new
 * one, stamping both timestamps with the current time.
 */
package app.repository;

import app.time.Clock2;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.enums.CardType;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import app.database.AppDatabase;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class StatusRepository {
    public final AppDatabase database;

    public StatusRepository(AppDatabase database) {
        this.database = database;
    }

    public final boolean setFlagAndSave(Card card) {
        // Only the flag changes and the row stays; the method returns J's result unchanged.
        card.set(Card.isDeletedColumn, true);
        return database.J(card, 0);
    }

    public final ArrayList<Card> getAll() {
        ArrayList cards = new ArrayList();
        md0.b0_2 query = new md0.b0_2(Card.columns);
        query.k(Card.isDeletedColumn.u(false));
        SquidCursor<Card> cursor = database.K(Card.class, query);
        try {
            while (cursor.moveToNext()) {
                Card card = new Card();
                card.readPropertiesFromCursor(cursor);
                cards.add(card);
            }
        } finally {
            cursor.close();
        }
        return cards;
    }

    public final Card findByType(CardType type) {
        md0.b0_2 query = new md0.b0_2(Card.columns);
        query.k(Card.typeColumn.i(type));
        return SquidDatabase.P(Card.class, database.q(Card.class, query));
    }

    public final Card findByTypeAndKey(CardType type, String key) {
        md0.b0_2 query = new md0.b0_2(Card.columns);
        query.k(Card.typeColumn.i(type).c(Card.dataColumn.i(key)));
        return SquidDatabase.P(Card.class, database.q(Card.class, query));
    }

    public final void upsert(CardType type) {
        // A card found by type is reused even if it is flagged deleted, because findByType does
        // not filter on isDeleted.
        Card card = findByType(type);
        DateTime now = Clock2.now();
        if (card != null) {
            // Reviving resets the card to a fresh state: not completed, not deleted, dismissible,
            // and created now. Its old createdAt is lost.
            card.set(Card.isCompletedColumn, false);
            card.set(Card.isDeletedColumn, false);
            card.setCreatedAt(now);
            card.setUpdatedAt(now);
            card.set(Card.canDismissColumn, true);
        } else {
            card = new Card();
            card.setCreatedAt(now);
            card.setUpdatedAt(now);
            // A null type stores a null type column rather than throwing. Otherwise the enum's
            // name() is stored.
            card.set(Card.typeColumn, type == null ? null : type.name());
            card.set(Card.canDismissColumn, true);
        }
        database.J(card, 0);
    }
}
