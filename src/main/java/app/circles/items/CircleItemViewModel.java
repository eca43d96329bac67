package app.circles.items;

import androidx.databinding.ObservableField;

/**
 * One circle tile of the circle lists (discover, pick initial circles, my circles): the circle it
 * opens and its name, whether the user has picked it (the pick screen marks it as the selection
 * changes) and whether the tile shows the circles tutorial tip.
 */
public class CircleItemViewModel {
    public final String circleId;
    public final String name;
    public final ObservableField<Boolean> selected;
    public final boolean showTip;

    public CircleItemViewModel(String circleId, String name, boolean selected, boolean showTip) {
        this.circleId = circleId;
        this.name = name;
        this.selected = new ObservableField<>(selected);
        this.showTip = showTip;
    }
}
