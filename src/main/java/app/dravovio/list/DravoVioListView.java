/*
 * Screen contract driven by the list presenter: loading indicators, empty state, removal feedback,
 * opening a track or its detail, and rendering rows with section colors that may be null.
 */
package app.dravovio.list;

import app.colorconfig.SectionColors;

import listitems.ListItem;
import listitems.DravoVioListItem;

import presenter.ScreenNamed;

import java.util.List;

public interface DravoVioListView extends ScreenNamed {

    void setLoadingVisible(boolean show);

    void showEmptyState();

    void showItemRemoved(DravoVioListItem item);

    void showDravoVio(DravoVioListItem item);

    void showDravoVioDetail(DravoVioListItem item, boolean startReport);

    void showItems(List<ListItem> items, boolean syncDone, SectionColors colors);

    void showLoading();

    void hideLoading();
}
