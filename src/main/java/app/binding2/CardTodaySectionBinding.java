/*
 * Fills a Today section card from one data object. The constructor looks up the five views by id
 * once. setData writes the title and texts into them, shows or hides the body, footer, button and
 * icon by the data's flags, and gives the button and icon one shared action. No click does
 * anything until setData has run, because the listeners are set there; each later call replaces
 * the stored data and both listeners.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.today3.TodaySectionViewHolderData;
import co.sylavik.app.R;

/**
 * Binding of layout card_today_section, as co.sylavik.app.DataBinderMapperImpl builds it: a Today
 * section header (title, body under it, footer, call-to-action text or icon). setData shows a
 * section's data; the call to action hands the section to the data's listener.
 */
public class CardTodaySectionBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView body;
    public final TextView footer;
    public final TextView button;
    public final ImageView icon;
    public TodaySectionViewHolderData data;

    public CardTodaySectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields, so the views change
        // only when setData is called.
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.body = root.findViewById(R.id.body);
        this.footer = root.findViewById(R.id.footer);
        this.button = root.findViewById(R.id.button);
        this.icon = root.findViewById(R.id.icon);
    }

    public void setData(TodaySectionViewHolderData data) {
        this.data = data;
        title.setText(data.getTitle());
        body.setVisibility(data.getHasBody() ? View.VISIBLE : View.GONE);
        // The subtitle is written even when the body is GONE, so a hidden body still holds the
        // text.
        body.setText(data.getItem().subtitle);
        footer.setVisibility(data.getHasFooter() ? View.VISIBLE : View.GONE);
        footer.setText(data.getItem().ctaLabel);
        button.setVisibility(data.getHasCta() ? View.VISIBLE : View.GONE);
        button.setText(data.getCta());
        icon.setVisibility(data.getShowCtaIcon() ? View.VISIBLE : View.GONE);
        // The image resource is loaded only when the icon is shown, so a hidden icon keeps the
        // image from an earlier bind.
        if (data.getShowCtaIcon()) {
            icon.setImageResource(data.getCtaIcon());
        }
        // The lambda captures the data passed to this call, not the field. Tapping the button or
        // the icon calls onAction with the same item.
        View.OnClickListener onAction = v -> data.getListener().onAction(data.getItem());
        button.setOnClickListener(onAction);
        icon.setOnClickListener(onAction);
    }
}
