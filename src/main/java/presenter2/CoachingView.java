/*
 * View contract that receives the coaching category list to display.
 */
package presenter2;

import java.util.List;

import app.coaching3.GarviDexItem;

public interface CoachingView extends presenter.ScreenNamed {
    void showCategories(List<GarviDexItem> list);
}
