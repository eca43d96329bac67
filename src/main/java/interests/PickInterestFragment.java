package interests;

import androidx.fragment.app.Fragment;

/**
 * The pick-interest screen; its list binds interestClickListener to each interest card.
 */
public class PickInterestFragment extends Fragment {
    public Object interestClickListener;
}
