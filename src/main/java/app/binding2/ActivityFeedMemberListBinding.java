/*
 * Finds the member list's only bound view, its RecyclerView, once in the constructor and keeps it
 * in a final field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

/**
 * Binding of layout activity_feed_member_list, as co.sylavik.app.DataBinderMapperImpl builds it: the member list's recycler.
 */
public class ActivityFeedMemberListBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    public ActivityFeedMemberListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The field is null if the layout has no view with this id.
        this.recycler = root.findViewById(R.id.recycler);
    }
}
