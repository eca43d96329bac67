package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding base of layout layout_challenge_list_challenge_tile: the views it binds. CardImageBinding fills them.
 */
public abstract class CardImageBindingBase extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final View gradientView;
    /** The card and its gradient under the names the challenge list uses. */
    public final MaterialCardView card;
    public final View gradient;
    public final ImageView image;
    public final TextView title;

    protected CardImageBindingBase(Object bindingComponent, View root, MaterialCardView cardView, View gradientView, ImageView image, TextView title) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.gradientView = gradientView;
        this.card = cardView;
        this.gradient = gradientView;
        this.image = image;
        this.title = title;
    }
}
