/*
 * Holds the views of a card collection: a header with its title and dismiss button, a list of
 * cards and a collection button. Three of these are also stored under a second name, and the
 * subtitle is looked up by id rather than passed in, so a subclass passes only six views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout layout_editorial_big_card_collection: the views it binds. BigCardCollectionBinding fills them.
 */
public abstract class BigCardCollectionBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    public final MaterialButton collectionButton;
    public final ImageButton dismissButton;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerViewBigCardCollection;
    public final TextView title;
    /** The button, header and list again, under the names the card adapter uses. */
    public final MaterialButton button;
    public final View header;
    public final RecyclerView recyclerView;
    /**
     * Not a constructor parameter; it is found in the root by id, so it is null when the layout
     * has no view with that id.
     */
    public final TextView subtitle;

    protected BigCardCollectionBindingBase(Object bindingComponent, View root, ConstraintLayout container, MaterialButton collectionButton, ImageButton dismissButton, ConstraintLayout headerLayout, RecyclerView recyclerViewBigCardCollection, TextView title) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.collectionButton = collectionButton;
        this.dismissButton = dismissButton;
        this.headerLayout = headerLayout;
        this.recyclerViewBigCardCollection = recyclerViewBigCardCollection;
        this.title = title;
        // Each alias points to the same view object as its twin, so a change made through either
        // name affects that one view.
        this.button = collectionButton;
        this.header = headerLayout;
        this.recyclerView = recyclerViewBigCardCollection;
        this.subtitle = root.findViewById(co.sylavik.app.R.id.subtitle);
    }
}
