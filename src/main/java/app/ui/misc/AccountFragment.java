package app.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.clicks.SwitchClickListener;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;

/**
 * The community tab shown to a user outside the community: its sign-in button opens the login
 * screen from the activity (SwitchClickListener 18).
 */
public class AccountFragment extends BaseFragment {

    @Override
    public String getScreenName() {
        return "AccountFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        view.findViewById(R.id.accountLoginButton).setOnClickListener(new SwitchClickListener(this, 18));
        return view;
    }
}
