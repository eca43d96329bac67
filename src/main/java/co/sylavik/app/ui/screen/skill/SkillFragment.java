/*
 * Shows one skill's levels in a scrolling list under a collapsing header tinted with the skill's
 * color, driven by a presenter obtained in onCreate. onCreateView attaches to the presenter, reads
 * the skill id from the arguments and asks the presenter to sync. The presenter calls back into
 * showPendingTabs or showTabs, and both write into the shared SkillLevelAdapter. showPendingTabs
 * also builds the header space, images and colors and registers the list's scroll callbacks. From
 * then on each scroll position is turned into header opacity, elevation, icon scale and image
 * offset, and onDestroyView detaches from the presenter.
 */
package co.sylavik.app.ui.screen.skill;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callbacks3.SwitchingCallback;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.util.CollectionUtils;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import compat.ContextCompatHelper;

import app.ui.dispatch.ContinuationAdapter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import java.util.ArrayList;

import kotlin.Unit;

import app.sync4.RemoteActionPresenter;
import app.sync4.RemoteActionView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import storage.AssetStore;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import androidx.core.view.ViewCompat;

import viewutils.ViewUtils;

public class SkillFragment extends BaseFragment implements RemoteActionView, ObservableScrollViewCallbacks {

    @BindView(R.id.skillListImageView) ImageView skillListImageView;
    @BindView(R.id.skillListHeaderImageView) ImageView skillListHeaderImageView;
    @BindView(R.id.skillListImageViewContainer) FrameLayout skillListImageViewContainer;
    @BindView(R.id.skillListView) ObservableListView skillListView;

    public static final int initialPosition = 0;
    public View headerBar;

    /**
     * Despite its name, this holds the top window inset delivered through onTopInset, not a scroll
     * offset. updateHeaderForScroll subtracts it from the header height.
     */
    public int scrollY;

    public Space headerSpace;

    public ColorDrawable headerBackground;

    public Picasso picasso;

    //region Fields
    public HabitFormListener activityCallback;
    public Unbinder unbinder;
    public SkillLevelAdapter adapter;
    //endregion

    public static Unit onTopInset(SkillFragment fragment, Integer inset) {
        // With an inset of 48 px, scrollY becomes 48 and the icon container's top margin becomes
        // 24.
        fragment.scrollY = inset;
        FrameLayout skillListImageViewContainer = fragment.skillListImageViewContainer;
        ViewUtils.setTopMargin(inset.intValue() / 2, skillListImageViewContainer);
        return Unit.INSTANCE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof HabitFormListener) {
            this.activityCallback = (HabitFormListener) context;
        }
    }

    //region RemoteActionPresenter
    public RemoteActionPresenter presenter;
    public String skillId;
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = DataBindingUtil.inflate(inflater, R.layout.fragment_skill, container, false, null).h;
        unbinder = ButterKnife.a(view, this);
        // Attaching must come before syncUser below so the presenter has a view to call back into.
        presenter.attachView(this);
        headerBar = getActivity().findViewById(R.id.headerbar);
        if (getArguments() != null) {
            skillId = getArguments().getString("skillId");
        }
        // The adapter is created before syncUser because showTabs and showPendingTabs write
        // straight into it.
        adapter = new SkillLevelAdapter(getActivity(), new ArrayList<>(), new SwitchingCallback(this, 28));

        this.presenter.syncUser(skillId);

        ViewUtils.doOnTopInset(view, inset -> onTopInset(this, inset));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so presenter and picasso
        // are ready when the view is built and attached.
        ContinuationSubcomponentImpl fragmentComponent = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        presenter = fragmentComponent.activityComponent.remoteActionPresenterProvider.get();
        AppComponentImpl appComponent = fragmentComponent.appComponent;
        picasso = appComponent.picassoProvider.get();

        AssetStore storageAsset = appComponent.assetProvider.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes onCreateView's binding and attach so the presenter stops calling into a destroyed
        // view.
        unbinder.unbind();
        presenter.detachView(this);
    }

    /**
     * Update header colors according to the scrolling position.
     * @param scrollPosition ScrollY position of the {@link ListView} vertical scrolling position
     */
    private void updateHeaderForScroll(int scrollPosition) {
        // Relies on headerSpace and headerBackground from showPendingTabs. The scroll callbacks
        // are registered only after both are assigned.
        int maxPosition = headerSpace.getHeight() - headerBar.getHeight();
        // Alpha is the fraction of the collapsible distance scrolled, from 0 to 1. Example: a 600
        // px headerSpace and a 150 px headerBar give maxPosition 450. Scrolling 225 gives alpha
        // 0.5 and header alpha 127, and anything past 450 is capped at 1. A non-positive
        // maxPosition keeps alpha at 0 instead of dividing by it.
        float alpha = (scrollPosition <= 0 || maxPosition <= 0) ? 0f : Math.min(Math.max(scrollPosition, 0), maxPosition) / (float)maxPosition;
        int headerAlpha = (int) (255 * alpha);
        headerBackground.setAlpha(headerAlpha);
        headerBar.setBackground(headerBackground);
        // Elevation appears only once the header is fully opaque. The comparisons skip
        // setElevation when the value is already right.
        if (alpha == 1f) {
            if (ViewCompat.getElevation(headerBar) != getResources().getDimension(R.dimen.headerbar_elevation)) {
                ViewCompat.setElevation(headerBar, getResources().getDimension(R.dimen.headerbar_elevation));
            }
        } else {
            if (ViewCompat.getElevation(headerBar) != 0f) {
                ViewCompat.setElevation(headerBar, 0f);
            }
        }
        // The icon shrinks 1.5 times as fast as the header fades: alpha 0.5 gives scale 0.25, and
        // from alpha 2/3 upward the scale is 0.
        float scale = CollectionUtils.clamp(1f - alpha * 1.5f, 0f, 1f);
        skillListImageViewContainer.setScaleX(scale);
        skillListImageViewContainer.setScaleY(scale);
        // With a 600 px header and an inset of 48, initialHeight is 552, so at alpha 0.5 the
        // header image moves up 276 px.
        int initialHeight = headerSpace.getHeight() - scrollY;
        skillListHeaderImageView.setTranslationY(-initialHeight * alpha);
    }


    @Override
    public void showUser(Dravovio skilltask) {
        // Opens the user's screen for the uid of the given item.
        this.startActivity(DravoVioActivity.createIntent(getActivity(), skilltask.getUid()));
    }

    //region ScrollViewCallbacks
    @Override
    public void onScrollChanged(int i, boolean b) {
        updateHeaderForScroll(i);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState info) {

    }

    @Override
    public void onDownMotionEvent() {

    }
    //endregion

    @Override
    public final String getScreenName2() {
        return "SkillFragment";
    }

    @Override
    public String getScreenName() {
        return "SkillFragment";
    }

    @Override
    public void showTabs(int selectedPosition, ArrayList skillLevels) {
        // Swaps the adapter's data and selected row, then redraws. The header is left untouched.
        SkillLevelAdapter adapter = this.adapter;
        adapter.skillLevels = skillLevels;
        adapter.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPendingTabs(Skill dravoVio, ArrayList skillLevels, int selectedPosition) {
        if (activityCallback != null) {
            // The skill title goes to the hosting activity only when it implements
            // HabitFormListener, as checked in onAttach.
            activityCallback.updateTitle(dravoVio.get(Skill.titleColumn), null, false);
        }
        adapter.skillLevels = skillLevels;
        adapter.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();

        int color = ColorUtils.parseColor(0, dravoVio.getColor());
        // The header image is tinted with the skill color, darkened and at half opacity.
        int headerFilterColor = ColorUtils.withAlpha(0.5f, ColorUtils.darken(0.9f, color));
        skillListHeaderImageView.setColorFilter(headerFilterColor);
        //load header picture
        RequestCreator headerRequest = picasso.i(dravoVio.getDravoVio().getImage());
        headerRequest.d = true;
        headerRequest.a();
        headerRequest.l(1, 2);
        headerRequest.into(this.skillListHeaderImageView, null);
        // A new ColorDrawable is made on each call; updateHeaderForScroll later changes only its
        // alpha.
        headerBackground = new ColorDrawable(color);
        headerBar.setBackground(headerBackground);
        //load icon picture
        RequestCreator iconRequest = picasso.i(dravoVio.getIconUrl());
        iconRequest.d = true;
        iconRequest.l(1, 2);
        iconRequest.into(this.skillListImageView, null);
        //set icon container background
        Drawable circleDrawableWithoutBitmap = ContextCompatHelper.getDrawable(getActivity(), R.drawable.background_oval_white);
        // SRC_ATOP tints the white oval with the skill color while keeping its shape.
        circleDrawableWithoutBitmap.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        skillListImageViewContainer.setBackground(circleDrawableWithoutBitmap);

        // A blank, non-selectable 208 dp list header reserves room for the header image. Its
        // measured height minus the header bar's height is the collapse range in
        // updateHeaderForScroll.
        headerSpace = new Space(getActivity());
        headerSpace.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(
                208
                )));
        skillListView.addHeaderView(headerSpace, null, false);
        skillListView.setAdapter(adapter);
        skillListView.setScrollViewCallbacks(this);
        // Resets the header to its unscrolled state: transparent background, no elevation,
        // full-size icon and no image offset.
        updateHeaderForScroll(0);
    }

}
