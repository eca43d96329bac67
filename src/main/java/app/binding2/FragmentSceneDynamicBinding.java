/*
 * Looks up the dynamic scene's image, lottie view, title and subtitle by id in the constructor and
 * exposes them as fields for whoever shows the scene; nothing here sets their content.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout fragment_scene_dynamic, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * scene's image or lottie animation, its title and its subtitle.
 */
public class FragmentSceneDynamicBinding extends ViewDataBinding {
    public final ImageView image;
    public final LottieAnimationView animationView;
    public final TextView title;
    public final TextView subtitle;

    public FragmentSceneDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
        this.animationView = root.findViewById(R.id.animationView);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        // Tagging the root with this binding under R.id.dataBinding lets code that holds only the
        // root view get this binding back.
        root.setTag(R.id.dataBinding, this);
    }
}
