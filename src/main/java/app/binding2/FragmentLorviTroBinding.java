package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding of layout fragment_play_ritual, as co.sylavik.app.DataBinderMapperImpl builds it: the views
 * LorviTroFragment reads (the habit list, the habit's title, its background image, the gradient over it
 * and the background video), looked up by id in the root.
 */
public class FragmentLorviTroBinding extends ViewDataBinding {
    public final ObservableListView list;
    public final TextView habitTitleView;
    public final ImageView backgroundImageView;
    public final ImageView gradientImageView;
    public final StyledPlayerView habitVideoBackground;

    public FragmentLorviTroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.list = root.findViewById(R.id.list);
        this.habitTitleView = root.findViewById(R.id.habitTitleView);
        this.backgroundImageView = root.findViewById(R.id.backgroundImageView);
        this.gradientImageView = root.findViewById(R.id.gradientImageView);
        this.habitVideoBackground = root.findViewById(R.id.habitVideoBackground);
    }
}
