package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout layout_onboarding_bold_row: the views it binds and its variables. TitleSubtitleBinding fills them.
 */
public abstract class TitleSubtitleBindingBase extends ViewDataBinding {

    public final TextView subTitleView;
    public final TextView textView11;
    /** The title and subtitle views under the names the row layout uses. */
    public final TextView titleView;
    public final TextView subtitleView;
    protected Boolean allCaps;
    protected String title;
    protected String subtitle;

    protected TitleSubtitleBindingBase(Object bindingComponent, View root, TextView subTitleView, TextView textView11) {
        super(bindingComponent, root, 0);
        this.subTitleView = subTitleView;
        this.textView11 = textView11;
        this.titleView = subTitleView;
        this.subtitleView = textView11;
    }

    public abstract void setAllCaps(Boolean allCaps);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /** The row's main text: the title variable. */
    public void setPrimaryText(String text) {
        setTitle(text);
    }

    /** The row's second line: the subtitle variable. */
    public void setSecondaryText(String text) {
        setSubtitle(text);
    }

    public void setPrimaryTextAllCaps(boolean allCaps) {
        setAllCaps(allCaps);
    }
}
