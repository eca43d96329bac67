/*
 * Shows the end screen of a track. onCreate takes the presenter, user storage and Picasso from a
 * subcomponent built on the host activity. onCreateView attaches this view and asks the presenter
 * to load the item named by the trackId argument. The presenter answers in one of three ways:
 * showItem fills the background image and two HTML texts personalised with the user's display
 * name, showError opens the track list, and showLoading restarts to the home screen. The
 * next-journey button asks the presenter for its default item.
 */
package app.dravovio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;
import co.sylavik.app.ui.screen.skilltracklist.DravoVioListActivity;
import co.sylavik.shared.data.Dravovio;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.binding2.RitualEndBindingBase;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import app.ui.dispatch.ContinuationAdapter;

import app.tasks.TaskRequest;
import app.tasks.TaskView;

import app.storage.UserStorage;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import app.ui.shared.ActivityUtils;
import android.text.Html;

public class DravoVioEndFragment extends BaseFragment implements TaskView
{
    public TaskRequest                          presenter;

    public UserStorage userStorage;

    public Picasso picasso;

    public RitualEndBindingBase binding;

    /**
     * Memoized, so the arguments are read once, on the first get() in onCreateView. The fragment
     * must carry arguments, since getArguments() is dereferenced without a check.
     */
    public final Supplier<String> trackId;

    public DravoVioEndFragment() {
        this.trackId = Suppliers.memoize(new Supplier() {
            @Override
            public final Object get() {
                return DravoVioEndFragment.this.getArguments().getString("trackId");
            }
        });
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(this.getActivity())).plus(new ContinuationAdapter(this));
        // Must run before onCreateView, which attaches this view to the presenter set here.
        this.presenter = component.activityComponent.dravoVioEndPresenterProvider.get();
        final AppComponentImpl appComponent = component.appComponent;
        this.userStorage = appComponent.userStorageProvider.get();
        this.picasso = appComponent.picassoProvider.get();
    }

    @Override
    public String getScreenName() {
        return "DravoVioEndFragment";
    }

    @Override
    public String getScreenName2() {
        return "DravoVioEndFragment";
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.presenter.attachView(this);
        this.binding = (RitualEndBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_skill_track_complete, viewGroup, false, null);
        // The view is attached first, so the results of this load reach showItem, showError or
        // showLoading.
        this.presenter.loadByName(this.trackId.get());
        return this.binding.mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView.
        this.presenter.detachView(this);
    }

    @Override
    public void showError() {
        final FragmentActivity activity = this.getActivity();
        if (activity instanceof DravoVioActivity) {
            final DravoVioActivity dravoVioActivity = (DravoVioActivity)activity;
            // Only a DravoVioActivity host opens the track list, with request code 1. Other
            // hosts show nothing.
            dravoVioActivity.startActivityForResult(DravoVioListActivity.getIntent(dravoVioActivity), 1);
        }
    }

    @Override
    public void showItem(final Dravovio dravovio) {
        final RequestCreator request = this.picasso.load(dravovio.getBigImage());
        request.memoryPolicy(2, 1);
        request.into(this.binding.trackBackgroundImageView, null);
        // Every literal {{NAME}} is replaced with the display name before the text is parsed as
        // HTML. For example, "<b>{{NAME}}</b>, well done" shows the display name in bold. The two
        // texts come from different columns.
        this.binding.endTextTextView.setText(Html.fromHtml(dravovio.get(Dravovio.endTextColumn).replace("{{NAME}}", this.userStorage.getDisplayName()), Html.FROM_HTML_MODE_LEGACY));
        this.binding.endTextBisTextView.setText(Html.fromHtml(dravovio.get(Dravovio.endTextBisColumn).replace("{{NAME}}", this.userStorage.getDisplayName()), Html.FROM_HTML_MODE_LEGACY));
        this.binding.showNextJourneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final DravoVioEndFragment dravoVioEndFragment = DravoVioEndFragment.this;
                final TaskRequest presenter = dravoVioEndFragment.presenter;
                // A click with no presenter does nothing; otherwise it requests the default item.
                if (presenter != null) {
                    final String s = dravoVioEndFragment.trackId.get();
                    presenter.loadDefault();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        final FragmentActivity activity = this.getActivity();
        // Does nothing once the fragment is detached. Both restart flags are passed as false.
        if (activity != null) {
            ActivityUtils.restartToHome(activity, false, false);
        }
    }
}
