package retry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import co.sylavik.app.R;

/**
 * A screen that shows the network error view when loading fails (callbacks3.CallbackDispatcher
 * 20 calls showRetry on any error); the view stays hidden until then.
 */
public class RetryFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;

    public View retryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        retryView = inflater.inflate(R.layout.layout_network_error, container, false);
        return retryView;
    }

    /** Shows the error view; before the view is created there is nothing to show. */
    public void showRetry() {
        if (retryView != null) {
            retryView.setVisibility(View.VISIBLE);
        }
    }
}
