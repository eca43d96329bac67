package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedTopBar;
import app.ui.adapter.DiscussionTopBarItem;
import co.sylavik.app.R;

/**
 * Binding of layout layout_discussion_top_bar, as co.sylavik.app.DataBinderMapperImpl builds it: the discussion feed's
 * top bar row (72, a DiscussionTopBarItem), its feed top bar's title, subtitle, progress, member count and completed
 * label.
 */
public class LayoutDiscussionTopBarBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar progress;
    public final TextView members;
    public final TextView completed;
    public DiscussionTopBarItem item;

    public LayoutDiscussionTopBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.progress = root.findViewById(R.id.progress);
        this.members = root.findViewById(R.id.members);
        this.completed = root.findViewById(R.id.completed);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 72) {
            return false;
        }
        item = (DiscussionTopBarItem) value;
        return true;
    }

    @Override
    protected void executeBindings() {
        FeedTopBar topBar = item.topBar;
        title.setText(topBar.title);
        subtitle.setText(topBar.subtitle);
        progress.setProgress(Math.round(topBar.progress.getPercent()));
        // No count when the top bar has no avatars: their load failed (no share config) or the feed has too few members.
        boolean counted = topBar.members != null && !topBar.members.avatars().isEmpty();
        members.setVisibility(counted ? View.VISIBLE : View.GONE);
        if (counted) {
            members.setText(getRoot().getResources().getString(R.string.discussion_top_bar_members,
                    topBar.members.avatars().size()));
        }
        completed.setVisibility(topBar.completed ? View.VISIBLE : View.GONE);
    }
}
