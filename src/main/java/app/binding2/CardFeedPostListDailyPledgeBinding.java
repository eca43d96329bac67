/*
 * Binds a daily pledge card. The pledge's four texts are written as soon as it is set, while the
 * post and the listener are only stored for the click handler made in the constructor. The texts
 * are set only inside setVariable, so they change only when a pledge is set again.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;

import app.feed.items.PledgeItem;
import app.feed.items.PostItem;
import app.ui.adapter.PostListener;
import app.ui.adapter.PostViewModel;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

/**
 * Binding of layout card_feed_post_list_daily_pledge, as co.sylavik.app.DataBinderMapperImpl
 * builds it: a post's daily pledge card (47) shows its title, pledge, content and button texts; a
 * tap on the card opens its post (72) through the post listener (39).
 */
public class CardFeedPostListDailyPledgeBinding extends ViewDataBinding {
    public final TextView pledgeTitle;
    public final TextView pledgeText;
    public final TextView pledgeContent;
    public final TextView pledgeButton;
    private PostItem item;
    private PostListener listener;

    public CardFeedPostListDailyPledgeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        pledgeTitle = root.findViewById(R.id.pledgeTitle);
        pledgeText = root.findViewById(R.id.pledgeText);
        pledgeContent = root.findViewById(R.id.pledgeContent);
        pledgeButton = root.findViewById(R.id.pledgeButton);
        // The handler checks both fields, so a tap before the post or listener is set does
        // nothing. The view model gets the post's id, its circle id or null when the item has no
        // post, and an empty menu list.
        root.setOnClickListener(view -> {
            if (listener != null && item != null) {
                listener.onPostClicked(new PostViewModel(item.getId(),
                        item.getPost() != null ? item.getPost().circleId() : null, Collections.emptyList()));
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // A value of another type under 72 falls through to return false and keeps the earlier
        // item, so a tap then opens the older post.
        if (variableId == 72 && value instanceof PostItem) {
            item = (PostItem) value;
            return true;
        } else if (variableId == 47) {
            // Cast without a check: a value of another type throws ClassCastException, and null
            // throws NullPointerException at getTitle.
            PledgeItem pledge = (PledgeItem) value;
            TextBinder.setText(pledgeTitle, pledge.getTitle());
            TextBinder.setText(pledgeText, pledge.getPledge());
            TextBinder.setText(pledgeContent, pledge.getContent());
            TextBinder.setText(pledgeButton, pledge.getButtonText());
            return true;
        } else if (variableId == 39) {
            // A null listener is stored as is; the click handler then does nothing.
            listener = (PostListener) value;
            return true;
        }
        return false;
    }
}
