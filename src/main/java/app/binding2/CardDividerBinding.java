package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout card_divider, a Today list divider: its container, icon and title text. The
 * title variable is shown at once in the title text.
 */
public class CardDividerBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView icon;
    public final TextView dividerTitle;
    public String title;

    public CardDividerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.icon = root.findViewById(R.id.icon);
        this.dividerTitle = root.findViewById(R.id.dividerTitle);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        dividerTitle.setText(title);
    }
}
