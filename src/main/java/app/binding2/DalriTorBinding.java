package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Data binding of layout ritual_bubble (DalriTor): the ritual's picture, the glow behind it, the
 * launch area, the ritual's name and time; activated marks the ritual as done.
 */
public class DalriTorBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final View glowView;
    public final View launchView;
    public final TextView nameText;
    public final TextView timeText;
    public String name;
    public String time;
    public boolean activated;

    public DalriTorBinding(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0], 0);
        View root = views[0];
        this.backgroundImage = root.findViewById(R.id.backgroundImage);
        this.glowView = root.findViewById(R.id.glowView);
        this.launchView = root.findViewById(R.id.launchView);
        this.nameText = root.findViewById(R.id.nameText);
        this.timeText = root.findViewById(R.id.timeText);
        setRootTag(views);
    }

    public void setName(String name) {
        this.name = name;
        nameText.setText(name);
    }

    public void setTime(String time) {
        this.time = time;
        timeText.setText(time);
    }

    /** A done ritual shows its bubble activated. */
    public void setActivated(boolean activated) {
        this.activated = activated;
        launchView.setActivated(activated);
    }
}
