/*
 * Shows one ritual's per-habit statistics in a full-screen list. onCreate takes the presenter and
 * the Picasso instance from a per-fragment dependency component, and reads the ritual id and stat
 * period from the arguments. onCreateView inflates a bare ListView, registers the fragment with
 * the presenter and asks it for the status of that ritual and period. showUnlocks, the UnlockView
 * callback, writes the ritual name and period into the host activity's toolbar and fills the list.
 * onDestroyView unregisters the fragment.
 */
package app.galnolia;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;
import app.text2.TypefaceSpan;
import app.ui.shared.SpanBuilder;
import app.unlock.UnlockPresenter;
import app.unlock.UnlockView;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.galnolia.UserHabitSuccessRateAdapter;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.util.ImmutablePair;

import com.squareup.picasso.Picasso;

import app.util.FontUtils;

import compat.ContextCompatHelper;

import java.util.List;

import app.ui.dispatch.ContinuationAdapter;

public class GalnoLiaFragment
        extends BaseFragment
        implements UnlockView {
    public static final int LAYOUT_FLAGS = 0;

    /**
     * Both are assigned in onCreate, so they are null until then, and onCreateView relies on that
     * having run.
     */
    public UnlockPresenter presenter;
    public Picasso picasso;

    /**
     * Read from the arguments in onCreate; with no arguments ritualId stays 0 and period stays
     * null.
     */
    public long ritualId;
    public StatPeriod period;
    public ListView listView;

    @Override
    public final String getScreenName2() {
        return "GalnoLiaFragment";
    }

    @Override
    public final String getScreenName() {
        return "GalnoLiaFragment";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built per fragment, with this fragment wrapped in a
        // ContinuationAdapter, and only used to pull the two dependencies below.
        final ContinuationSubcomponentImpl component =
                ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                        .plus(new ContinuationAdapter(this));
        presenter = component.activityComponent.unlockPresenterProvider.get();
        picasso = component.appComponent.picassoProvider.get();
        if (getArguments() != null) {
            ritualId = getArguments().getLong("ritualId");
            period = (StatPeriod) getArguments().getSerializable("period");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated ListView is the fragment's whole view; attachToRoot is false because the
        // fragment returns it to the framework itself.
        listView = (ListView) inflater.inflate(R.layout.fragment_ritual_stat, container, false);
        // attachView comes first, so the view is registered before the status request for ritualId
        // and period is made.
        presenter.attachView(this);
        presenter.updateStatus(ritualId, period);
        return listView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView in onCreateView.
        presenter.detachView(this);
    }

    @Override
    public final void showUnlocks(
            Ritual ritual,
            List<ImmutablePair<UserHabit, Integer>> userHabitWithPrevPosition) {
        Toolbar toolbar;

        // The toolbar is looked up in the host activity, not in this fragment's view, so the
        // activity's layout must contain R.id.toolbar.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        Drawable upArrow = ContextCompatHelper.getDrawable(getActivity(), R.drawable.ic_cross);
        // mutate() gives this drawable its own state, so the gray color filter does not tint other
        // drawables loaded from the same resource.
        upArrow.mutate().setColorFilter(
                ContextCompatHelper.getColor(getActivity(), R.color.fabulousGray),
                PorterDuff.Mode.SRC_ATOP);

        toolbar.setNavigationIcon(upArrow);

        // Title spans nest typeface outside and color inside; the two closeSpan calls match the
        // two openSpan calls.
        SpanBuilder sb = new SpanBuilder();
        Typeface textTypeface = FontUtils.getTitleTypeface();
        sb.openSpan(new TypefaceSpan(textTypeface));
        ForegroundColorSpan fcs = new ForegroundColorSpan(
                ContextCompatHelper.getColor(getActivity(), R.color.black));
        sb.openSpan(fcs);
        sb.text.append(ritual.getName());
        sb.closeSpan();
        sb.closeSpan();
        toolbar.setTitle(sb.build());

        sb = new SpanBuilder();
        textTypeface = Typeface.SANS_SERIF;
        sb.openSpan(new TypefaceSpan(textTypeface));
        fcs = new ForegroundColorSpan(
                ContextCompatHelper.getColor(getActivity(), R.color.black_54pc));
        sb.openSpan(fcs);
        // The second argument true makes the size 12 density-independent pixels rather than raw
        // pixels.
        sb.openSpan(new AbsoluteSizeSpan(12, true));
        String periodText;
        // Only WEEK and MONTH are matched; any other value, including a null period from missing
        // arguments, shows the quarter text.
        if (period == StatPeriod.WEEK) {
            periodText = getResources().getString(R.string.stat_period_week);
        } else if (period == StatPeriod.MONTH) {
            periodText = getResources().getString(R.string.stat_period_month);
        } else {
            periodText = getResources().getString(R.string.stat_period_quarter);
        }

        sb.text.append(periodText);
        sb.closeSpan();
        sb.closeSpan();
        sb.closeSpan();

        toolbar.setSubtitle(sb.build());
        // A new adapter replaces any earlier one on every call; each pair holds a habit and an
        // Integer position.
        listView.setAdapter(
                new UserHabitSuccessRateAdapter(
                        getActivity(),
                        picasso,
                        userHabitWithPrevPosition));
    }
}
