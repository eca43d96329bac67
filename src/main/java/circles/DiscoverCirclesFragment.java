package circles;

import androidx.fragment.app.Fragment;

/**
 * The discover-circles screen; its list binds tileClickListener to each tile row.
 */
public class DiscoverCirclesFragment extends Fragment {
    public Object tileClickListener;
}
