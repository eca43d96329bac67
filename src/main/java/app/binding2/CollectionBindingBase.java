/*
 * Holds the views of the small-card collection layout and exposes four of them again under second
 * names. Each alias gets the same reference in the constructor. Because all the fields are final,
 * both names always point to the same view, so a listener or adapter set through one is seen
 * through the other.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout layout_editorial_small_card_collection: the views it binds. CollectionBinding fills them.
 */
public abstract class CollectionBindingBase extends ViewDataBinding {

    public final MaterialButton collectionButton;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerViewSmallCardCollection;
    public final ConstraintLayout headerSection;
    public final TextView title;
    /** The button, header, list and root again, under the names the card adapter and holder use. */
    public final MaterialButton button;
    public final View header;
    public final RecyclerView recyclerView;
    public final View container;

    protected CollectionBindingBase(Object bindingComponent, View root, MaterialButton collectionButton, ConstraintLayout headerLayout, RecyclerView recyclerViewSmallCardCollection, ConstraintLayout headerSection, TextView title) {
        // Zero observable local fields: this base tracks no changes.
        super(bindingComponent, root, 0);
        this.collectionButton = collectionButton;
        this.headerLayout = headerLayout;
        this.recyclerViewSmallCardCollection = recyclerViewSmallCardCollection;
        this.headerSection = headerSection;
        this.title = title;
        // Four aliases, each the same object as its counterpart; no new views are made.
        this.button = collectionButton;
        this.header = headerLayout;
        this.recyclerView = recyclerViewSmallCardCollection;
        // container is the root view itself, not a child found by id, so it covers the whole
        // layout.
        this.container = root;
    }
}
