package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_join_challenge, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * join step's toolbar, its join button and the progress shown until the button may show.
 */
public class FragmentJoinChallengeBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final Button joinButton;
    public final ProgressBar progress;

    public FragmentJoinChallengeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.joinButton = root.findViewById(R.id.joinButton);
        this.progress = root.findViewById(R.id.progress);
    }
}
