/*
 * Holds the views of the challenge share screen, stored as the subclass passes them in. There are
 * no variables or setters, so screen code sets the texts, the picture and the button listeners
 * directly on the fields. backgroundLayout and toolbarLayout are nested bindings for included
 * layouts.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout fragment_challenge_share: the views ShareFragment binds.
 * FragmentChallengeShareBinding fills them.
 */
public abstract class ChallengeShareBinding extends ViewDataBinding {

    public final LayoutChallengeImageBinding backgroundLayout;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView title;
    public final TextView description;
    public final ImageView picture;
    public final MaterialButton shareButton;
    public final MaterialButton cancelButton;

    protected ChallengeShareBinding(Object bindingComponent, View root, LayoutChallengeImageBinding backgroundLayout,
            LayoutToolbarBinding toolbarLayout, TextView title, TextView description, ImageView picture,
            MaterialButton shareButton, MaterialButton cancelButton) {
        // With zero observable local fields, nothing here is tracked for changes.
        super(bindingComponent, root, 0);
        this.backgroundLayout = backgroundLayout;
        this.toolbarLayout = toolbarLayout;
        this.title = title;
        this.description = description;
        this.picture = picture;
        this.shareButton = shareButton;
        this.cancelButton = cancelButton;
    }
}
