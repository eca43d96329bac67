/*
 * Looks up every view of the send-feedback form by id once, in the constructor, and exposes them
 * as final fields. The fragment reads the inputs from them and shows errors, the screenshot
 * preview and app information in them. Nothing here fills or checks the form.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_send_feedback, the send feedback form: the FAQ link, the email and
 * feedback inputs with their error texts, the screenshot preview and the app information. There
 * are no variables, so rebinding changes no view.
 */
public class FragmentSendFeedbackBinding extends ViewDataBinding {

    public final LinearLayout faqContainer;
    public final Button faqButton;
    public final TextInputLayout emailInputLayout;
    public final EditText emailEditText;
    public final TextInputLayout feedbackInputLayout;
    public final EditText feedbackEditText;
    public final EditText commentInput;
    public final FrameLayout screenshotContainer;
    public final FrameLayout containerVideo;
    public final ImageView screenshotView;
    public final TextView appInfoTextView;

    public FragmentSendFeedbackBinding(Object bindingComponent, View root) {
        // The 0 means no observable fields are watched. Any id absent from the layout leaves its
        // field null, since findViewById returns null for it.
        super(bindingComponent, root, 0);
        this.faqContainer = root.findViewById(R.id.faqContainer);
        this.faqButton = root.findViewById(R.id.faqButton);
        this.emailInputLayout = root.findViewById(R.id.emailInputLayout);
        this.emailEditText = root.findViewById(R.id.emailEditText);
        this.feedbackInputLayout = root.findViewById(R.id.feedbackInputLayout);
        this.feedbackEditText = root.findViewById(R.id.feedbackEditText);
        this.commentInput = root.findViewById(R.id.commentInput);
        this.screenshotContainer = root.findViewById(R.id.screenshotContainer);
        this.containerVideo = root.findViewById(R.id.containerVideo);
        this.screenshotView = root.findViewById(R.id.screenshotView);
        this.appInfoTextView = root.findViewById(R.id.appInfoTextView);
    }

    /**
     * Builds the binding directly from a plain inflation with no parent, so the caller must attach
     * getRoot() to its own container.
     */
    public static FragmentSendFeedbackBinding inflate(LayoutInflater inflater) {
        return new FragmentSendFeedbackBinding(null, inflater.inflate(R.layout.fragment_send_feedback, null, false));
    }
}
