package app.ui.misc;

import androidx.fragment.app.Fragment;

/**
 * The community screen's fragment, whose resources word a skill goal's subtitle
 * (SolneZoSupplier 0). Nothing else of it is used yet.
 */
public class CommunityFragment extends Fragment {
}
