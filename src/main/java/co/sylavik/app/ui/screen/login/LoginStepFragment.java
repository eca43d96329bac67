package co.sylavik.app.ui.screen.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.views.LoginStepView;
import co.sylavik.app.ui.views.Step;

import java.util.Optional;

/**
 * A step of the login screen, shown by LoginActivity in its container. The host is handed to the
 * step when it attaches; the toolbar shows the step's title and navigation icon.
 */
public abstract class LoginStepFragment extends BaseFragment {

    public abstract String getScreenName();

    @Override
    public final String getScreenName2() {
        return getScreenName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginActivity) {
            attachActivity((LoginActivity) context);
        }
    }

    /** Called when the step attaches to its host. */
    public void attachActivity(LoginActivity hostActivity) {
    }

    /** The host, or null while the step is not attached to a LoginActivity. */
    public final LoginActivity getHostActivity() {
        return getActivity() instanceof LoginActivity ? (LoginActivity) getActivity() : null;
    }

    public final LoginActivity getLoginActivity() {
        return getHostActivity();
    }

    public final LoginActivity getLoginView() {
        return getHostActivity();
    }

    /** Whether back may leave this step. */
    public boolean isBackAllowed() {
        return true;
    }

    /** The toolbar's navigation icon for this step; -1 shows none. */
    public int getCloseIconRes() {
        return R.drawable.ic_back_white;
    }

    /** The toolbar title for this step; empty shows none. */
    public Optional<String> getEmailLabel(Context context) {
        return Optional.empty();
    }

    /** The text the user typed in this step, or null when the step has no input. */
    public String getInputText() {
        return null;
    }

    /**
     * A step drawn from a Step model: title, description, an input and up to two actions.
     */
    public abstract static class BaseLoginFragment extends LoginStepFragment {

        public LoginStepView stepView;

        public abstract Step createScreenModel();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            stepView = new LoginStepView(requireContext());
            stepView.bind(createScreenModel());
            return stepView;
        }

        @Override
        public String getInputText() {
            return stepView != null ? stepView.getInputText() : null;
        }
    }

    /**
     * A step drawn from its own layout through a data binding.
     */
    public abstract static class BaseLoginBindingFragment<B extends ViewDataBinding> extends LoginStepFragment {

        public B binding;

        public abstract int getLayoutRes();

        public abstract void bindView(B binding, Bundle savedInstanceState);

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
            bindView(binding, savedInstanceState);
            return binding.getRoot();
        }
    }
}
