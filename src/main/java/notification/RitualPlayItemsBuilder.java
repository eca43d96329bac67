package notification;

import contentwrap.ContentItem;
import contentwrap.IndexedItem;
import contentwrap.StreamItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows the ritual play screen shows for the habit being played
 * (app.callbacks4.LorviTroPresenterImpl's notificationHelper; TaggedCallback 1 and
 * RitualCompletedAction hand the result to LorviTroView.showItems).
 */
public class RitualPlayItemsBuilder {

    /** The played habit's row: its habit and ritual at its index of the run's total. */
    public List<ContentItem> buildItems(IndexedItem progress) {
        List<ContentItem> items = new ArrayList<>();
        items.add(new StreamItem(progress.getIndex(), progress.getTotal(), progress.getItem(), progress.getOwner()));
        return items;
    }
}
