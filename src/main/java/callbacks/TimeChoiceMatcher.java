package callbacks;

import co.sylavik.app.ui.screen.alnotra.ChooseTimeFragment;

import java.util.function.IntPredicate;

/**
 * Matches the positions of the time choice screen's preset times that equal a given choice.
 */
public final class TimeChoiceMatcher implements IntPredicate {
    public final ChooseTimeFragment fragment;
    public final ChooseTimeFragment.TimeChoice choice;

    public TimeChoiceMatcher(ChooseTimeFragment fragment, ChooseTimeFragment.TimeChoice choice) {
        this.fragment = fragment;
        this.choice = choice;
    }

    @Override
    public final boolean test(int position) {
        return fragment.timeChoices.get(position).equals(choice);
    }
}
