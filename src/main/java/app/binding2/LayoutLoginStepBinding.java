/*
 * Looks up once, by id, the eleven views of a login step so LoginStepView can reach them as final
 * fields; it declares no variables and overrides no executeBindings, so every text, visibility and
 * click handler is set by its user.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.ErrorLabelLayout;

import com.google.android.material.button.MaterialButton;

/** Data binding of layout_login_step: one step of the login flow, with the views LoginStepView reaches. */
public class LayoutLoginStepBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView description;
    public final TextView inputLabel;
    /**
     * input is looked up from the root like every other view, not from inside this layout, since
     * root.findViewById searches the whole tree.
     */
    public final ErrorLabelLayout inputLayout;
    public final EditText input;
    public final MaterialButton mainAction;
    public final Button secondaryAction;
    public final TextView statusText;
    public final ProgressBar progress;
    public final View checkingIndicator;
    public final TextView checkingText;

    /**
     * bindingComponent is typed Object here and passed on unchanged; the 0 means no observable
     * fields are tracked.
     */
    public LayoutLoginStepBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.description = root.findViewById(R.id.description);
        this.inputLabel = root.findViewById(R.id.inputLabel);
        this.inputLayout = root.findViewById(R.id.inputLayout);
        this.input = root.findViewById(R.id.input);
        this.mainAction = root.findViewById(R.id.mainAction);
        this.secondaryAction = root.findViewById(R.id.secondaryAction);
        this.statusText = root.findViewById(R.id.statusText);
        this.progress = root.findViewById(R.id.progress);
        this.checkingIndicator = root.findViewById(R.id.checkingIndicator);
        this.checkingText = root.findViewById(R.id.checkingText);
    }
}
