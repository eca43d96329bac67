/*
 * Shows training categories in a grid backed by a presenter. onCreate obtains the presenter and
 * image loader; onCreateView attaches itself as the presenter's view, inflates the grid, lays it
 * out as a tab or a standalone screen from the arguments, builds the adapter over a list it owns,
 * and calls loadData. The presenter answers through showCategories, which refills that shared
 * list. In standalone mode the adapter waits for attachAdapter from the host, and scrolling raises
 * or flattens the host's header bar.
 */
package co.sylavik.app.ui.screen.fasttraining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;

import com.github.ksoichiro.android.observablescrollview.ObservableGridView;
import com.squareup.picasso.Picasso;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;

import app.ui.dispatch.ContinuationAdapter;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.ArrayList;
import java.util.List;

import app.dispatch4.MainView;

import presenter2.AbstractCoachingPresenter;
import presenter2.CoachingView;

import app.coaching3.GarviDexItem;

import app.ui.clicks.ListItemAnimator;

import viewcompat.ViewCompatHelper;

import app.ui.shared.DisplayUtils;

public class FastTrainingFragment extends BaseFragment implements ObservableScrollViewCallbacks, CoachingView, TrainingCategoryAdapter.Callback {

    private static final String ARG_IS_TAB = "FastTrainingFragment.isTab";
    private static final String ARG_IS_UNDER_TOOLBAR = "FastTrainingFragment.isUnderToolbar";
    private static final String ARG_REQUEST_CODE = "FastTrainingFragment.requestCode";

    public ObservableGridView gridView;
    public int requestCode;

    public AbstractCoachingPresenter presenter;
    public Picasso picasso;

    public View headerBar;

    /**
     * The same instance is handed to the adapter, so it must be changed in place rather than
     * replaced.
     */
    public ArrayList categories;
    public TrainingCategoryAdapter adapter;

    public FastTrainingFragment() {
    }

    /**
     * Options travel in the arguments bundle, so they survive fragment recreation; onCreateView
     * reads them back.
     */
    public static FastTrainingFragment newInstance(int requestCode, boolean isTab, boolean isUnderToolbar) {
        FastTrainingFragment fragment = new FastTrainingFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_TAB, isTab);
        args.putBoolean(ARG_IS_UNDER_TOOLBAR, isUnderToolbar);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subcomponent wraps this fragment in a ContinuationAdapter; presenter and picasso
        // must be set here before onCreateView uses them.
        ContinuationSubcomponentImpl component =
                ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                        .plus(new ContinuationAdapter(this));
        presenter = (AbstractCoachingPresenter) component.activityComponent.fastTrainingPresenterProvider.get();
        picasso = component.appComponent.picassoProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attached before loadData runs at the end, so results have a view to reach.
        presenter.attachView(this);

        gridView = (ObservableGridView) inflater.inflate(R.layout.fragment_fast_training, container, false);

        boolean isTab = getArguments().getBoolean(ARG_IS_TAB);
        boolean isUnderToolbar = getArguments().getBoolean(ARG_IS_UNDER_TOOLBAR);
        requestCode = getArguments().getInt(ARG_REQUEST_CODE);

        if (isTab) {
            final int defaultSpacing = DisplayUtils.dpToPx(8);
            gridView.setHorizontalSpacing(defaultSpacing);
            gridView.setVerticalSpacing(defaultSpacing);
            // Top padding adds the status bar height only under a toolbar: a spacing of 24 px and
            // a 63 px status bar give 87 px.
            int statusBarHeight = isUnderToolbar ? DisplayUtils.getStatusBarHeight(container.getContext()) : 0;
            gridView.setPadding(defaultSpacing, defaultSpacing + statusBarHeight, defaultSpacing, defaultSpacing);
        } else {
            // Elevation starts at zero to match the unscrolled grid; onScrollChanged updates it
            // later.
            headerBar = getActivity().findViewById(R.id.headerbar);
            gridView.setScrollViewCallbacks(this);
            ViewCompatHelper.ElevationImpl.setElevation(headerBar, 0.0F);
        }

        categories = new ArrayList<>();

        // Entry animations run only outside tab mode, using an animator bound to this grid with
        // 350 ms per row.
        adapter = new TrainingCategoryAdapter(this, categories, !isTab, picasso);
        adapter.animationController = new ListItemAnimator(gridView);
        adapter.animationController.animationDurationMillis = 350;

        if (isTab) {
            attachAdapter();
        }

        // Called last so the adapter and list exist by the time showCategories is called.
        presenter.loadData();
        return gridView;
    }

    @Override
    public final void showCategories(List<GarviDexItem> items) {
        registerWithActivity();
        if (getActivity() instanceof MainView) {
            ((MainView) getActivity()).onContentLoaded();
        }
        // Clear then addAll swaps the whole content; an empty list empties the grid.
        categories.clear();
        categories.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public final void attachAdapter() {
        // Guarded so repeated calls, such as one from every host onResume, keep the first adapter.
        if (gridView.getAdapter() == null) {
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView.
        presenter.detachView(this);
    }

    @Override
    public final String getScreenName() {
        return "FastTrainingFragment";
    }

    @Override
    public final String getScreenName2() {
        return "FastTrainingFragment";
    }

    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll) {
        // Registered only in standalone mode, where headerBar was looked up; flat at scroll 0,
        // raised by the headerbar_elevation dimension otherwise.
        if (scrollY == 0) {
            ViewCompatHelper.ElevationImpl.setElevation(headerBar, 0.0F);
        } else {
            float elevation = getResources().getDimension(R.dimen.headerbar_elevation);
            ViewCompatHelper.ElevationImpl.setElevation(headerBar, elevation);
        }
    }

    @Override
    public final void onDownMotionEvent() {

    }

    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

}
