/*
 * Matches an item against one fixed long id. Type 0 accepts only ritual feed items whose ritual id
 * equals it; any other type accepts only non-null notes whose row id equals it.
 */
package app.ui.today;

import co.sylavik.shared.data.Note;

import feed2.FeedItem;
import feed2.RitualItem;

import validation.DeepLinkValidator;

public final class IdPredicate implements DeepLinkValidator {

    public final int type;

    public final long id;

    public IdPredicate(long id, int type) {
        this.type = type;
        this.id = id;
    }

    @Override // validation.DeepLinkValidator
    public final boolean apply(Object item) {
        int type = this.type;
        long id = this.id;
        boolean result = true;
        switch (type) {
            case 0:
                FeedItem feedItem = (FeedItem) item;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                // Items that are not rituals fail the instanceof test first, so the cast to
                // RitualItem is reached only for rituals.
                if (!(feedItem instanceof RitualItem) || ((RitualItem) feedItem).ritual.getId() != id) {
                    result = false;
                }
                return result;
            default:
                Note note = (Note) item;
                if (note == null || note.getRowIdValue() != id) {
                    result = false;
                }
                return result;
        }
    }
}
