/*
 * Screen that receives a list of tag strings to display.
 */
package app.circles.create;

import presenter.ScreenNamed;

import java.util.List;

public interface TagsView extends ScreenNamed {
    void showTags(List<String> items);
}
