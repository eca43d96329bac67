/*
 * Finds the automated-content screen's views once in the constructor, wraps the two included
 * layouts (background picture and toolbar) in their own bindings, and registers itself on the root
 * view. No variables or observed fields exist, so the code that holds this binding sets the views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_challenge_automated_content (AutomatedContentFragment), as
 * co.sylavik.app.DataBinderMapperImpl builds it: the background picture, the toolbar, the title,
 * the text with its "tell me more" link, and the accept and refuse buttons.
 */
public class FragmentChallengeAutomatedContentBinding extends ViewDataBinding {

    public final LayoutChallengeImageBinding challengeImageLayout;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView automatedContentTitle;
    public final TextView tellMeMoreLink;
    public final MaterialButton acceptAutomatedContent;
    public final MaterialButton refuseAutomatedContent;

    public FragmentChallengeAutomatedContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.challengeImageLayout = new LayoutChallengeImageBinding(bindingComponent, root.findViewById(R.id.challengeImageLayout));
        this.toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.automatedContentTitle = root.findViewById(R.id.automatedContentTitle);
        this.tellMeMoreLink = root.findViewById(R.id.tellMeMoreLink);
        this.acceptAutomatedContent = root.findViewById(R.id.acceptAutomatedContent);
        this.refuseAutomatedContent = root.findViewById(R.id.refuseAutomatedContent);
        // setRootTag stores this binding on the root under the data-binding tag, so the binding
        // can be fetched again from the root view.
        setRootTag(root);
    }
}
