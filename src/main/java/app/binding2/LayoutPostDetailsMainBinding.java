package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.items.PostItem;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

/**
 * Binding of layout layout_post_details_main, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * post (72) at the top of its details shows its author and text.
 */
public class LayoutPostDetailsMainBinding extends ViewDataBinding {
    public final TextView authorName;
    public final TextView postText;

    public LayoutPostDetailsMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        authorName = root.findViewById(R.id.authorName);
        postText = root.findViewById(R.id.postText);
    }

    /** 72 is the post; the post listener (39) and the main options (28) are taken and not used. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 72) {
            PostItem post = (PostItem) value;
            TextBinder.setText(authorName, post.getAuthorName());
            TextBinder.setText(postText, post.getText());
            return true;
        }
        return variableId == 39 || variableId == 28;
    }
}
