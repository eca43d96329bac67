package editorial;

import androidx.fragment.app.Fragment;

/**
 * The editorial tabs' screen. MainTabsPresenter creates it with the tab's EditorialInitParams in
 * its arguments under "EXTRA_INIT_PARAMS"; nothing in the program hands it editorial content yet,
 * so it shows no view of its own.
 */
public class EditorialFragment extends Fragment {
}
