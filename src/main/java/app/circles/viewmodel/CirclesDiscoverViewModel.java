package app.circles.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import app.circles.items.CircleItemCallback;

import java.util.List;

/**
 * The circles discover screen's rows as its binding shows them, and the listener of the circle
 * tiles.
 */
public class CirclesDiscoverViewModel extends BaseObservable {
    public final CircleItemCallback itemListener;
    public final Items items = new Items();

    public CirclesDiscoverViewModel(CircleItemCallback itemListener) {
        this.itemListener = itemListener;
    }

    /** The rows; update replaces them all with the given ones. */
    public static final class Items extends ObservableArrayList<Object> {
        public void update(List<?> rows) {
            clear();
            addAll(rows);
        }
    }
}
