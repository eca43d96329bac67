package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import co.sylavik.app.R;

/**
 * Binding of layout dialog_roll_the_dice, as co.sylavik.app.DataBinderMapperImpl builds it: RollDiceDialog's two buttons,
 * the reveal area and the dice animation revealed in it.
 */
public class DialogRollTheDiceBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final Button positiveButton;
    public final View revealArea;
    public final LottieAnimationView animationView;

    public DialogRollTheDiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.negativeButton = root.findViewById(R.id.negativeButton);
        this.positiveButton = root.findViewById(R.id.positiveButton);
        this.revealArea = root.findViewById(R.id.revealArea);
        this.animationView = root.findViewById(R.id.animationView);
        setRootTag(root);
    }
}
