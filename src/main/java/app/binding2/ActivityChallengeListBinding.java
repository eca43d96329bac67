package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

/**
 * Data binding of layout activity_challenge_list: the motion layout that moves between the list's
 * states, its toolbar, the challenge list and the action button.
 */
public class ActivityChallengeListBinding extends ViewDataBinding {

    public final MotionLayout motionLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Button actionButton;

    public ActivityChallengeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.actionButton = root.findViewById(R.id.actionButton);
        setRootTag(root);
    }
}
