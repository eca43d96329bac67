/*
 * Holds the create-post views and two variables: the view model and the post text. The abstract
 * setters are implemented by the subclass, which stores into the protected fields. postButton and
 * addPhoto are one button under two names.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.feed.createpost.CreatePostView;
import co.sylavik.app.ui.screen.feed.createpost.compose.PostAttachmentView;
import co.sylavik.app.ui.views.CompatCardView;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout fragment_create_post: the views it binds and its variables. ComposePostBinding fills them.
 */
public abstract class ComposePostBindingBase extends ViewDataBinding {

    public final MaterialButton postButton;
    /** The same button (binding_2, which opens the photo menu) under the name CreatePostFragment reads. */
    public final MaterialButton addPhoto;
    /**
     * A custom view that shows the post's attachment, held inside attachmentViewCard.
     */
    public final PostAttachmentView attachmentView;
    public final CompatCardView attachmentViewCard;
    public final MaterialButton broadcast;
    public final ImageView photo;
    public final CompatCardView photoView;
    public final EditText postText;
    public final FrameLayout actionContainer;
    public final ImageView previewImage;
    /**
     * Stays null until setViewModel runs.
     */
    protected CreatePostView viewModel;
    /**
     * Stays null until setPostText runs.
     */
    protected String mPostText;

    protected ComposePostBindingBase(Object bindingComponent, View root, MaterialButton postButton, PostAttachmentView attachmentView, CompatCardView attachmentViewCard, MaterialButton broadcast, ImageView photo, CompatCardView photoView, EditText postText, FrameLayout actionContainer, ImageView previewImage) {
        // No observable local fields are tracked here.
        super(bindingComponent, root, 0);
        this.postButton = postButton;
        // Since addPhoto is the same object as postButton, setting a click listener through one
        // name replaces a listener set through the other.
        this.addPhoto = postButton;
        this.attachmentView = attachmentView;
        this.attachmentViewCard = attachmentViewCard;
        this.broadcast = broadcast;
        this.photo = photo;
        this.photoView = photoView;
        this.postText = postText;
        this.actionContainer = actionContainer;
        this.previewImage = previewImage;
    }

    /**
     * Implemented by the subclass, which stores the value in viewModel.
     */
    public abstract void setViewModel(CreatePostView viewModel);

    /**
     * Implemented by the subclass, which stores the value in mPostText.
     */
    public abstract void setPostText(String postText);
}
