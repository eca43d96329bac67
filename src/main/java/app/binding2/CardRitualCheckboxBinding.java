package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Data binding of layout card_ritual_checkbox (RitualCheckbox): the ritual's header picture, its
 * tint, the header band with the title, and the check mark.
 */
public class CardRitualCheckboxBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final View cardBackground;
    public final View headerView;
    public final TextView headerText;
    public final ImageView checkIcon;
    public String header;

    public CardRitualCheckboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backgroundImage = root.findViewById(R.id.backgroundImage);
        this.cardBackground = root.findViewById(R.id.cardBackground);
        this.headerView = root.findViewById(R.id.headerView);
        this.headerText = root.findViewById(R.id.headerText);
        this.checkIcon = root.findViewById(R.id.checkIcon);
        setRootTag(root);
    }

    /** The title shown in the header band. */
    public void setHeader(String header) {
        this.header = header;
        headerText.setText(header);
    }
}
