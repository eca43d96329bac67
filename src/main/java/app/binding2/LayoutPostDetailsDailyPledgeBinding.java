package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.feed.items.PledgeItem;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

/**
 * Binding of layout layout_post_details_daily_pledge, as co.sylavik.app.DataBinderMapperImpl builds
 * it: a daily pledge post (72) at the top of its details shows its pledge's (47) title above its
 * author and text, as the plain post does.
 */
public class LayoutPostDetailsDailyPledgeBinding extends LayoutPostDetailsMainBinding {
    public final TextView pledgeTitle;

    public LayoutPostDetailsDailyPledgeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        pledgeTitle = root.findViewById(R.id.pledgeTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 47) {
            TextBinder.setText(pledgeTitle, ((PledgeItem) value).getTitle());
            return true;
        }
        return super.setVariable(variableId, value);
    }
}
