/*
 * Binds one bold goal-choice row. setVariable stores either the choice item or the tap action, by
 * variable id. The click listener set up in the constructor reads continueAction only when the row
 * is tapped, so the action can be set before or after the item, and a tap before any action is set
 * does nothing.
 */
package app.binding2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.shared.data.OnboardingStepBravoFen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.ChoiceBoldItem;

/**
 * Binding of fragment_onboarding_goal_choice_bold_item, one bold goal choice: variable 35 is the
 * choice (its name, in its colours), variable 46 the action a tap on the row runs.
 */
public final class FragmentOnboardingBravoFenBoldItemBinding extends ViewDataBinding {
    public final TextView choiceName;
    public ChoiceBoldItem item;
    public Function0<Unit> continueAction;

    public FragmentOnboardingBravoFenBoldItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.choiceName = root.findViewById(R.id.choiceName);
        choiceName.setOnClickListener(v -> {
            if (continueAction != null) {
                continueAction.invoke();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 35 writes the name at once. Each colour is optional: a null colour leaves whatever
        // colour the view already has, including one left by an earlier item. A non-null colour
        // must be a string Color.parseColor accepts, such as "#FF6A00", or it throws
        // IllegalArgumentException.
        if (variableId == 35) {
            item = (ChoiceBoldItem) value;
            OnboardingStepBravoFen.Choice choice = item.getChoice();
            choiceName.setText(choice.getName());
            if (choice.getNameColor() != null) {
                choiceName.setTextColor(Color.parseColor(choice.getNameColor()));
            }
            if (choice.getBackgroundColor() != null) {
                choiceName.setBackgroundColor(Color.parseColor(choice.getBackgroundColor()));
            }
            return true;
        } else if (variableId == 46) {
            continueAction = (Function0<Unit>) value;
            return true;
        }
        // Any other id is reported as not handled, as ViewDataBinding's setVariable contract
        // expects.
        return false;
    }
}
