/*
 * Looks up the sign-in screen's three views by id in the given root, then records this binding on
 * that root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.GoogleLoginProgressButton;

/** Data binding of layout fragment_login: the Google and e-mail sign-in buttons and the terms text. */
public class FragmentLoginBinding extends ViewDataBinding {

    public final GoogleLoginProgressButton googleSignInButton;
    public final Button emailLoginButton;
    public final TextView termsText;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, so any of these fields can be
        // null.
        this.googleSignInButton = root.findViewById(R.id.googleSignInButton);
        this.emailLoginButton = root.findViewById(R.id.emailLoginButton);
        this.termsText = root.findViewById(R.id.termsText);
        // setRootTag stores this binding on the root view, where it can later be found from that
        // view.
        setRootTag(root);
    }
}
