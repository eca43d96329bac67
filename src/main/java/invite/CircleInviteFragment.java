package invite;

import androidx.fragment.app.Fragment;

/**
 * The circle invite screen; its list binds inviteOptionsListener to the invite options row.
 */
public class CircleInviteFragment extends Fragment {
    public Object inviteOptionsListener;
}
