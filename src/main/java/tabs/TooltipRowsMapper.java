/*
 * Reads cursor rows into a map it was given and can later show that map as tab labels on a
 * TabsView.
 */
package tabs;

import android.database.Cursor;

import app.eventstore.CursorQuery;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.encoding.CursorLogger;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class TooltipRowsMapper implements BasePresenter.ViewAction, CursorQuery.CursorMapper {
    public final Map tooltipsByTab;

    @Override
    public final void accept2(ScreenNamed screen) {
        ((TabsView) screen).showTabLabels(this.tooltipsByTab);
    }

    public TooltipRowsMapper(Map map) {
        this.tooltipsByTab = map;
    }

    // Groups the rows of the cursor by the id in the first column
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Set set;
        CursorLogger cursorLogger = CursorQuery.logger;
        // Example: rows (5,a,b) and (5,c,d) leave key 5 mapped to one set holding two
        // MetadataEntry values.
        while (cursor.moveToNext()) {
            long tabId = cursor.getLong(0);
            Map map = this.tooltipsByTab;
            // A missing key and a null value both start a new HashSet for that id.
            if (map.get(Long.valueOf(tabId)) != null) {
                set = (Set) map.get(Long.valueOf(tabId));
            } else {
                HashSet hashSet = new HashSet();
                map.put(Long.valueOf(tabId), hashSet);
                set = hashSet;
            }
            set.add(new CursorQuery.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        // Results live in the caller's map, so apply always returns null.
        return null;
    }
}
