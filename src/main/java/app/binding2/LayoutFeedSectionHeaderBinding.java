/*
 * Shows a feed section header: the constructor finds the icon and title views, and setVariable,
 * given a SectionHeader under id 72, writes its icon, title text and colour straight into them,
 * with no executeBindings step.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.items.SectionHeader;
import co.sylavik.app.R;

/**
 * Binding of layout layout_feed_section_header, as co.sylavik.app.DataBinderMapperImpl builds it:
 * a section header row (72) shows its icon and its title in its colour.
 */
public class LayoutFeedSectionHeaderBinding extends ViewDataBinding {
    public final ImageView sectionIcon;
    public final TextView sectionTitle;

    public LayoutFeedSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        sectionIcon = root.findViewById(R.id.sectionIcon);
        sectionTitle = root.findViewById(R.id.sectionTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // A wrong id or a value of another type returns false and changes no view; a null value
        // fails instanceof and is refused too.
        if (variableId != 72 || !(value instanceof SectionHeader)) {
            return false;
        }
        SectionHeader header = (SectionHeader) value;
        sectionIcon.setImageResource(header.getIconRes());
        sectionTitle.setText(header.getTitleRes());
        sectionTitle.setTextColor(header.getColor());
        return true;
    }
}
