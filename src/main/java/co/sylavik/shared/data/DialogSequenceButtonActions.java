/*
 * Links one in-app message id to the onboarding actions attached to it, and validates the id and
 * each action.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.List;

public class DialogSequenceButtonActions implements Serializable, Validatable {

    protected String inAppMessageId = "";
    private List<OnboardingAction> actions;

    public List<OnboardingAction> getActions() {
        return actions;
    }

    public String getInAppMessageId() {
        return inAppMessageId;
    }

    @Override
    public void validate() throws RuntimeException{
        b2_2.D(inAppMessageId, "expected a non-null reference for %s", "inAppMessageId");
        // Each action validates itself in list order, so the first failing one stops the rest; a
        // null actions list throws NullPointerException at this loop.
        for (OnboardingAction action : actions) {
            action.validate();
        }
    }
}
