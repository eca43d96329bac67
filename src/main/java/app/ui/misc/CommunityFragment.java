package app.ui.misc;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.community.CommunityPresenter;

/**
 * The community screen's fragment, whose resources word a skill goal's subtitle
 * (SolneZoSupplier 0), and whose section clicks are tracked and shown as the empty state
 * (ClickRouter 0).
 */
public class CommunityFragment extends Fragment {

    AnalyticsTracker analytics;

    CommunityPresenter presenter;
}
