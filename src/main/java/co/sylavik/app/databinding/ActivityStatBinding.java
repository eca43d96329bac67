package co.sylavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_stat, the stats screen: its toolbar and title. There are no variables, so rebinding
 * changes no view.
 */
public class ActivityStatBinding extends ViewDataBinding {

    public final Toolbar statToolbar;
    public final TextView statTitle;

    public ActivityStatBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.statToolbar = root.findViewById(R.id.stat_toolbar);
        this.statTitle = root.findViewById(R.id.stat_title);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static ActivityStatBinding inflate(LayoutInflater inflater) {
        return new ActivityStatBinding(null, inflater.inflate(R.layout.activity_stat, null, false));
    }
}
