package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Fragment transactions shared by screens. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Removes the fragment from the activity's fragment manager, even after state was saved. */
    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
