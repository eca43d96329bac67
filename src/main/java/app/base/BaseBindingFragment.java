package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;

/**
 * A fragment that inflates its layout (getLayoutResId) through data binding and keeps the binding.
 * When attached it hands its host activity to onAttachActivity / setupActivity; once the view
 * exists onPrepareView and onViewBound run with the binding; trackScreenOpen runs each time the
 * fragment resumes.
 *
 * @param <T> the layout's binding
 * @param <A> the host activity
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding, A extends BaseActivity> extends BaseFragment {

    public T binding;

    public abstract int getLayoutResId();

    public abstract String getScreenName();

    @Override
    public String getScreenName2() {
        return getScreenName();
    }

    /** The tag the fragment logs under; the screen name unless a fragment names another. */
    public String getLogTag() {
        return getScreenName();
    }

    /** The host activity, or null while the fragment is not attached. */
    @SuppressWarnings("unchecked")
    public A getHostActivity() {
        return (A) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            onAttachActivity((BaseActivity) context);
        }
    }

    @SuppressWarnings("unchecked")
    public void onAttachActivity(BaseActivity activity) {
        setupActivity((A) activity);
    }

    public void setupActivity(A activity) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        onPrepareView();
        return binding.getRoot();
    }

    public void onPrepareView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewBound(binding, savedInstanceState);
    }

    public void onViewBound(T binding, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenOpen();
    }

    public void trackScreenOpen() {
    }
}
