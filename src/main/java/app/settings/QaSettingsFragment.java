package app.settings;

import androidx.fragment.app.Fragment;

/**
 * The QA settings screen QaSettingsActivity puts in its content frame.
 */
public final class QaSettingsFragment extends Fragment {
}
