/*
 * Holds the views of the ritual detail screen for a subclass that finds them and passes them to
 * the protected constructor, which stores twenty-two of them unchanged. Two more fields are
 * derived there instead of passed: mainContent is the same object as contentContainer, and
 * pagerTransitionOverlay is looked up by id on the root, so it is null when the inflated root has
 * no such view. The fragment variable is the only mutable state; setFragment just assigns it, so
 * anything that reads the field sees null until that call has run.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import co.sylavik.app.ui.views.DrawShadowFrameLayout;
import co.sylavik.app.ui.views.RippleAnimatedTextView;
import co.sylavik.app.ui.views.TintableImageView;
import co.sylavik.app.ui.views.WrapContentViewPager;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Data-binding base of layout fragment_ritual_detail: the views it binds. HabitsHomeBinding fills them.
 */
public abstract class HabitsHomeBindingBase extends ViewDataBinding {

    public final ImageButton actionsMenuImageButton;
    public final ImageButton addHabitImageButton;
    public final RippleAnimatedTextView alarmTimeTextView;
    /**
     * A ComposeView, so its content is set through Compose rather than through inflated child
     * views.
     */
    public final ComposeView bottomSheetLayout;
    public final FrameLayout contentContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView dayTextView;
    public final Space fakeHabitsListHeader;
    public final View fakeHeaderView;
    public final ImageButton goNextDayButton;
    public final ImageButton goPreviousDayButton;
    public final Button goTodayButton;
    public final LinearLayout habitCountAndDayViewLayout;
    public final DrawShadowFrameLayout habitsListHeader;
    public final WrapContentViewPager habitsPager;
    public final FrameLayout header;
    public final TintableImageView headerBackground;
    public final ExtendedFloatingActionButton launchRitualButton;
    /**
     * The screen's scroll container; being an ObservableScrollView it can report scroll positions
     * to a listener.
     */
    public final ObservableScrollView observableScrollView;
    public final RippleAnimatedTextView ritualDuration;
    public final Toolbar toolbar;
    public final TextView userHabitsCount;
    /** The content container under the name RitualDetailFragment reads (its window insets go to it). */
    public final FrameLayout mainContent;
    /** The view over the day pager that fades out between two days (RitualDetailFragment.animateTransitionThen). */
    public final View pagerTransitionOverlay;
    /** The layout's fragment variable: the RitualDetailFragment its views call back. */
    public Fragment fragment;

    /**
     * Twenty-two views arrive in a fixed order, several of the same type (ImageButtons,
     * FrameLayouts, RippleAnimatedTextViews), so the subclass must pass them in exactly this
     * order; a swap of two same-typed views compiles and binds the wrong one.
     */
    protected HabitsHomeBindingBase(Object bindingComponent, View root, ImageButton actionsMenuImageButton, ImageButton addHabitImageButton, RippleAnimatedTextView alarmTimeTextView, ComposeView bottomSheetLayout, FrameLayout contentContainer, CoordinatorLayout coordinatorLayout, TextView dayTextView, Space fakeHabitsListHeader, View fakeHeaderView, ImageButton goNextDayButton, ImageButton goPreviousDayButton, Button goTodayButton, LinearLayout habitCountAndDayViewLayout, DrawShadowFrameLayout habitsListHeader, WrapContentViewPager habitsPager, FrameLayout header, TintableImageView headerBackground, ExtendedFloatingActionButton launchRitualButton, ObservableScrollView observableScrollView, RippleAnimatedTextView ritualDuration, Toolbar toolbar, TextView userHabitsCount) {
        // Passes 0 observable local fields, so this base registers no listener on any data object.
        super(bindingComponent, root, 0);
        this.actionsMenuImageButton = actionsMenuImageButton;
        this.addHabitImageButton = addHabitImageButton;
        this.alarmTimeTextView = alarmTimeTextView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.dayTextView = dayTextView;
        this.fakeHabitsListHeader = fakeHabitsListHeader;
        this.fakeHeaderView = fakeHeaderView;
        this.goNextDayButton = goNextDayButton;
        this.goPreviousDayButton = goPreviousDayButton;
        this.goTodayButton = goTodayButton;
        this.habitCountAndDayViewLayout = habitCountAndDayViewLayout;
        this.habitsListHeader = habitsListHeader;
        this.habitsPager = habitsPager;
        this.header = header;
        this.headerBackground = headerBackground;
        this.launchRitualButton = launchRitualButton;
        this.observableScrollView = observableScrollView;
        this.ritualDuration = ritualDuration;
        this.toolbar = toolbar;
        this.userHabitsCount = userHabitsCount;
        // Set from the same argument as contentContainer, so both final fields always refer to one
        // FrameLayout; reading either gives the same view.
        this.mainContent = contentContainer;
        // Found by id instead of passed in, so the subclass need not know of it; findViewById
        // searches the whole subtree under the root and returns the first match, or null when none
        // exists.
        this.pagerTransitionOverlay = root.findViewById(co.sylavik.app.R.id.pagerTransitionOverlay);
    }

    public void setFragment(Fragment fragment) {
        // Plain assignment with no notify or rebind call, so no bound expression is re-evaluated
        // by this call alone.
        this.fragment = fragment;
    }
}
