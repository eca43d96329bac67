package feed;

import livefeed.LiveFeed;

/**
 * The discussion feed of a live journey, whose id names the skill track it belongs to
 * ("journey.LANGUAGE.SKILLTRACK_ID.yyyy.MM.dd").
 */
public class DravoVioFeed extends LiveFeed {

    public final String dravoVioId;

    public DravoVioFeed(String id) {
        super(id);
        this.dravoVioId = getDravoVioId();
    }
}
