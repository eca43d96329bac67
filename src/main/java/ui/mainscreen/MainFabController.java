/*
 * Coordinates three parts of the main screen: the floating action menu, the ritual bubble (its
 * icon plus the DalriTor card) and the timed-offer TordeLio view, and updateBubbleState leaves at
 * most one of them showing. Presenters push state through the view methods. showRitualCard and
 * showOffer store a HabitSession or a TimedOfferBase in bubble and offer, and closeOfferStack
 * clears both; each then calls updateBubbleState, which reads the selected tab and the screen
 * hooks to choose what to show. showTabs and updateFabVisibility keep the menu's buttons in step
 * with presenter data. All view and provider fields must be set first, and calls belong on the
 * main thread.
 */
package ui.mainscreen;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.animation.AnimationFactory;
import app.animation.RitualAssetsHelper;
import app.clicks.ClickDispatcher;
import app.habit.session.HabitSession;
import app.habit.session.HabitSnapshot;
import app.onboarding.ScreenHooks;
import app.storage.BooleanPreference;
import app.storage.Preference2;
import app.tabs3.MainTabsPresenter;
import app.tabs3.MainTabsView;
import app.ui.tabs.FilterPredicate;
import touch.BackdropTouchHandler;
import app.util.AndroidUtils;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;
import co.sylavik.app.ui.screen.fasttraining.FastTrainingActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.skilltracklist.DravoVioListActivity;
import co.sylavik.app.ui.views.ButtonIconTinter;
import co.sylavik.app.ui.views.FloatingActionButton;
import co.sylavik.app.ui.views.FloatingActionMenu;
import co.sylavik.app.ui.views.LabelView;
import co.sylavik.app.ui.views.MenuAnimatorListener;
import co.sylavik.app.ui.views.DalriTor;
import co.sylavik.app.ui.views.TordeLioView;
import co.sylavik.app.ui.views.foreground.ForegroundFrameLayout;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import com.google.common.collect.o2_2;

import feed2.TimedOfferBase;

import java.util.ArrayList;
import java.util.List;

import dalritor.BaseDalriTorPresenter;
import dalritor.DalriTorView;

import app.velvelio.ServiceHolder;

/**
 * Controller for handling everything related to the FAB including the habit bubble
 */
public final class MainFabController implements MainTabsView, DalriTorView {

    /**
     * Cast to MainActivity by every navigation method that uses it, so it must be one.
     */
    public FabNavigator activity;

    // Floating action button and associated state.
    public FloatingActionMenu fabMenu;
    public ForegroundFrameLayout backdropTop;
    public ForegroundFrameLayout backdropBottom;

    // Ritual bubble and its associated state.
    public BaseDalriTorPresenter bubblePresenter;
    public ImageView bubbleImage;
    public DalriTor dalriTor;
    /**
     * Kept here but not read by any method in this class; the bubble animations are built inline.
     */
    public p6.c_2 showAnimator;
    public p6.c_2 hideAnimator;
    /**
     * The ritual session the card is showing. When it is non-null, it wins over offer in
     * updateBubbleState.
     */
    public HabitSession bubble;
    /**
     * Set on the first shown bubble and never reset here, so "Ritual Bubble Show" is sent at most
     * once for each controller.
     */
    public boolean bubbleTracked;
    public TimedOfferBase offer;
    /**
     * Y offset, in view pixels, that the card slides to when hidden. It is also the starting point
     * of the show animation, which slides the card back to 0.
     */
    public int hiddenTranslationY = 100;
    /**
     * Rituals checked against the bubble's habit row id when ritual_bubble_hide_on_scroll is on.
     */
    public List<Ritual> rituals = o2_2.f;

    /**
     * Cast to MainActivity to read the selected tab, so it must be one.
     */
    public MainTabHost activityProvider;
    public Feature feature;
    public dagger.Lazy<ScreenHooks> hooksProvider;
    public ServiceHolder countdownProvider;
    public BooleanPreference preference;
    public MainActivity mainActivity;
    public FloatingActionButton firstFab;
    public FloatingActionButton secondFab;
    public FloatingActionButton thirdFab;
    public AnalyticsTracker analytics;
    public dagger.Lazy<Object> configProvider;
    public app.repository.GoalRepository router;

    /**
     * The preference callback may arrive off the main thread, so the refresh is reposted there
     * because it touches views.
     */
    public final Preference2.ChangeListener changeListener = new Preference2.ChangeListener() {
        @Override
        public void onValueChanged(Object newValue) {
            AndroidUtils.runOnMainThread(() -> refreshIfAttached());
        }
    };
    public MainTabsPresenter fabPresenter;

    /**
     * A null mainActivity means no screen is attached, so nothing happens. The bubble presenter is
     * refreshed only while the HOME tab is selected.
     */
    public void refreshIfAttached() {
        if (mainActivity != null) {
            updateBubbleState();

            if (((MainActivity) activityProvider).tabNavigator.getTabsState().selection.tab == Tab.HOME) {
                bubblePresenter.refresh();
            }
        }
    }


    @Override
    public String getScreenName() {
        return "MainActivity";
    }

    /**
     * Re-evaluates only when a session or an offer was actually set. Repeated calls with nothing
     * set do no view work.
     */
    @Override
    public void closeOfferStack() {
        if (bubble != null || offer != null) {
            offer = null;
            bubble = null;
            updateBubbleState();
        }
    }

    /**
     * bubble is cleared because a non-null bubble would otherwise win over the offer in
     * updateBubbleState.
     */
    @Override
    public void showOffer(final TimedOfferBase model) {
        offer = model;
        bubble = null;
        updateBubbleState();
    }

    @Override
    public void showChallengesTab() {
        // Uses request code 33 and the same analytics extra as openChallengeList.
        MainActivity challengesActivity = (MainActivity) activity;
        Intent intent = new Intent(challengesActivity, ChallengeListActivity.class);
        intent.putExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE", "Button Tap");
        challengesActivity.startActivityForResult(intent, 33);
    }

    /**
     * Off the HOME tab, or while the hooks are inactive, everything is hidden. Otherwise bubble
     * wins, then offer, then the plain FAB menu. Example: rituals with ids 3 and 7 and a bubble
     * habit with id 7, with the flag on, set isRitualPicked to true, so the bubble is suppressed
     * and the offer or menu branch runs instead.
     */
    public void updateBubbleState() {
        if (((MainActivity) activityProvider).tabNavigator.getTabsState().selection.tab == Tab.HOME && hooksProvider.get().isActive()) {
            boolean showDalriTor = bubble != null;
            if (showDalriTor && feature.evaluateFlag("ritual_bubble_hide_on_scroll")) {
                boolean isRitualPicked = false;
                for (Ritual ritual : rituals) {
                    if (ritual.getRowIdValue() == bubble.habit.getRowIdValue()) {
                        isRitualPicked = true;
                        break;
                    }
                }
                showDalriTor = !isRitualPicked;
            }
            if (showDalriTor) {
                // The timed bubble goes first: its hide brings the FAB menu back on the home tab.
                hideTordeLio();
                hideFabMenu();
                // The show animation starts only while the icon or the card is INVISIBLE, so
                // repeated calls while the bubble is already shown do not restart it.
                if (bubbleImage.getVisibility() == View.INVISIBLE || dalriTor.getVisibility() == View.INVISIBLE) {
                    Animation ritualButtonAnimation = AnimationFactory.fadeIn(200L);
                    ritualButtonAnimation.setAnimationListener(new BubbleImageShowListener(this));
                    bubbleImage.startAnimation(ritualButtonAnimation);
                    if (!bubbleTracked) {
                        analytics.trackEventWithProperties("Ritual Bubble Show", new AnalyticsEvent.EventParams("Screen", "MainActivity"));
                        bubbleTracked = true;
                    }
                    // Body card animation
                    dalriTor.animate().translationY(0.0f).alpha(1.0f).setInterpolator(new p5.c_2())
                            .setDuration(200)
                            .setListener(new BubbleShowListener(this));
                }
            } else if (offer != null) {
                // The menu and bubble are hidden before the offer view is shown. Listener,
                // countdown provider and model are set again each time this branch runs.
                hideFabMenu();
                hideBubble(true);

                final TordeLioView tordeLio = (TordeLioView) mainActivity.findViewById(R.id.tordeLio);
                tordeLio.setVisibility(View.VISIBLE);
                tordeLio.setListener(new TordeLioListener(this));
                tordeLio.setCountdownProvider(countdownProvider);
                tordeLio.setOfferModel(offer);
            } else {
                // The FAB menu comes back only behind today_fab_button_enabled, but the bubble and
                // offer are hidden either way.
                if (feature.evaluateFlag("today_fab_button_enabled")) {
                    fabMenu.showMenu();
                }
                hideBubble(true);
                hideTordeLio();

            }
        } else {
            hideFabMenu();
            hideBubble(true);
            hideTordeLio();
        }
    }

    /**
     * shouldBeVisible is cleared on every call. The scale-down runs only if the button is still
     * visible, and any running animation on it is cancelled first, so an earlier show cannot
     * override the hide.
     */
    public void hideFabMenu() {
        FloatingActionMenu menu = fabMenu;
        Ln.d("FloatingActionMenu", "hide()");
        menu.shouldBeVisible = false;
        if (menu.menuButtonVisible) {
            menu.menuButtonVisible = false;
            menu.menuButton.animate().cancel();
            menu.menuButton.animate().scaleX(0.0f).scaleY(0.0f).setInterpolator(new AccelerateInterpolator(2.5f))
                    .setDuration(200)
                    .setListener(new MenuAnimatorListener(menu)).start();
        }
    }

    /**
     * Does nothing when neither the icon nor the card is VISIBLE. The instant path sets the same
     * translation, alpha and visibility that the animated path ends with, so a later show animates
     * from the same start.
     */
    public void hideBubble(boolean animate) {
        if (bubbleImage.getVisibility() == View.VISIBLE || dalriTor.getVisibility() == View.VISIBLE) {
            if (animate) {
                // Fade out icon
                Animation ritualButtonAnimation = AnimationFactory.fadeOut(200L);
                ritualButtonAnimation.setAnimationListener(new BubbleImageHideListener(this));
                bubbleImage.startAnimation(ritualButtonAnimation);
                // Body animation
                dalriTor.animate().translationY(hiddenTranslationY).alpha(0.0f).setInterpolator(new p5.b_2())
                        .setDuration(200)
                        .setListener(new BubbleHideListener(this));
            } else {
                dalriTor.setTranslationY(hiddenTranslationY);
                dalriTor.setAlpha(0.0f);
                dalriTor.setVisibility(View.INVISIBLE);
                bubbleImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Acts only while the offer view is VISIBLE. After hiding it, the FAB menu is restored under
     * the same tab, hooks and flag rules that updateBubbleState uses, and is hidden otherwise.
     */
    public void hideTordeLio() {
        final TordeLioView tordeLio = (TordeLioView) mainActivity.findViewById(R.id.tordeLio);
        if (tordeLio.getVisibility() == View.VISIBLE) {
            tordeLio.setVisibility(View.GONE);
            if (((MainActivity) activityProvider).tabNavigator.getTabsState().selection.tab == Tab.HOME && hooksProvider.get().isActive()) {
                if (feature.evaluateFlag("today_fab_button_enabled")) {
                    fabMenu.showMenu();
                }
            } else {
                hideFabMenu();
            }
        }
    }

    @Override
    public void openRitual() {
        if (bubble != null) {
            // Id and note are read before the session is passed to dismiss.
            long habitId = bubble.habit.getRowIdValue();
            String note = bubble.note;
            bubblePresenter.dismiss(bubble);
            mainActivity.showChallengeUpdate(habitId, note);
        }
    }

    /** A tap on the bubble with ritual_bubble_show_details_on_tap on (SwitchActionWrapper 2): the ritual's details open. */
    @Override
    public void showAldeVan() {
        if (bubble != null) {
            mainActivity.startActivity(co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity.createIntent(mainActivity,
                    bubble.habit.getRowIdValue(), false, false));
        }
    }

    /** A tap on the bubble (SwitchActionWrapper 2): the ritual plays, as openRitual plays it. */
    @Override
    public void lorviTro() {
        openRitual();
    }

    @Override
    public void setChallengesVisible(boolean show) {
        updateFabVisibility(firstFab, show);
    }

    @Override
    public void setTabsVisible(boolean show) {
        updateFabVisibility(secondFab, show);
    }

    @Override
    public void hideTabs() {

    }

    @Override
    public void setFeatureEnabled(boolean templatesVisible) {
        updateFabVisibility(thirdFab, templatesVisible);
    }

    /**
     * Whether a button is in the menu is judged by whether it has a parent. Removing one also
     * removes its label, stored under the fab_label tag, and buttonCount is decremented by hand. A
     * null button is ignored.
     */
    public void updateFabVisibility(FloatingActionButton fab, boolean show) {
        if (fab == null) {
            return;
        }
        boolean isShown = fab.getParent() != null;
        if (show && !isShown) {
            fabMenu.addButton(fab);
        } else if (!show && isShown) {
            fabMenu.removeView(fab);
            LabelView label = (LabelView) fab.getTag(R.id.fab_label);
            if (label != null) {
                fabMenu.removeView(label);
            }
            fabMenu.buttonCount--;
        }
    }

    /**
     * Returns true only if an open menu was collapsed, so callers can tell whether this call did
     * anything.
     */
    public boolean collapseFabMenu() {
        if (fabMenu != null && fabMenu.opened) {
            fabMenu.collapse(true);
            return true;
        }
        return false;
    }

    @Override
    public void showTabs(List<HabitSnapshot> tabs) {
        // Gathers the menu's FloatingActionButton children in layout order. Labels and other views
        // are skipped.
        List<FloatingActionButton> fabs = new ArrayList<>();
        for (int i = 0; i < fabMenu.getChildCount(); i++) {
            View view = fabMenu.getChildAt(i);
            if (view instanceof FloatingActionButton) {
                fabs.add((FloatingActionButton) view);
            }
        }
        // Rebuild the ritual buttons only when they differ from the given list.
        int matching = (int) fabs.stream().filter(new FilterPredicate(this, 1)).count();
        boolean habitsDiffer = matching != tabs.size();
        if (!habitsDiffer) {
            habitsDiffer = false;
            for (int i = 0; i < tabs.size(); i++) {
                // Compares from the end: i = 0 pairs the last button with the last tab. Example:
                // tabs with ids 5 and 9 against buttons tagged ..., 5, 9 match, so nothing is
                // rebuilt.
                View view = fabs.get(fabs.size() - i - 1);
                HabitSnapshot habitSnapshot = tabs.get(tabs.size() - i - 1);
                Object idTag = view.getTag(R.id.tag_id);
                boolean matches = idTag != null && idTag.equals(habitSnapshot.habit.getRowIdValue());
                if (!matches) {
                    habitsDiffer = true;
                    break;
                }
            }
        }
        if (habitsDiffer) {
            int i = 0;
            // Removes every button that carries a tag_id, which marks a ritual button. Buttons
            // without one stay.
            while (i < fabMenu.getChildCount()) {
                View view = fabMenu.getChildAt(i);
                if (view instanceof FloatingActionButton) {
                    FloatingActionButton fab = (FloatingActionButton) view;
                    if (fab.getTag(R.id.tag_id) != null) {
                        fabMenu.removeView(fab);
                        LabelView label = (LabelView) fab.getTag(R.id.fab_label);
                        if (label != null) {
                            fabMenu.removeView(label);
                        }
                        fabMenu.buttonCount--;
                        // i is not advanced here because removeView shifts the next child down
                        // into index i.
                        continue;
                    }
                }
                i++;
            }
            // Ritual buttons are re-added in the order of tabs, after any buttons that stayed.
            for (HabitSnapshot tab : tabs) {
                Ritual ritual = tab.habit;
                long habitId = ritual.getRowIdValue();
                FloatingActionButton fab = new FloatingActionButton(mainActivity);
                ButtonIconTinter.setTintColor(androidx.core.content.ContextCompat.getColor(mainActivity, R.color.transparent), fab);
                fab.setSize(1);
                fab.setFullImageDrawable(androidx.core.content.ContextCompat.getDrawable(mainActivity, RitualAssetsHelper.getDrawableRes(ritual.getImage())));
                // The row id stored under tag_id is what the comparison above reads back on the
                // next call.
                fab.setTag(R.id.tag_id, habitId);
                fab.setOnClickListener(new FabItemClickListener(this, habitId, tab.habitId));
                fab.setTag(R.id.fab_label, new LabelView(mainActivity, fab, ritual.getName(), -1, Color.BLACK));

                fabMenu.addButton(fab);
            }
        }
    }

    @Override
    public void openDravoVioList() {
        MainActivity dravoVioActivity = (MainActivity) activity;
        // Uses request code 8, the same one MainDialogs uses when it opens this list.
        dravoVioActivity.startActivityForResult(new Intent(dravoVioActivity, DravoVioListActivity.class), 8);
    }

    @Override
    public void openChallengeList() {
        MainActivity challengesActivity = (MainActivity) activity;
        Intent intent = new Intent(challengesActivity, ChallengeListActivity.class);
        intent.putExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE", "Button Tap");
        challengesActivity.startActivityForResult(intent, 33);
    }

    @Override
    public void openBubble() {
        // Like openRitual, but the id is read before dismiss and the ritual is shown through
        // showRitual.
        if (bubble != null) {
            long habitId = bubble.habit.getRowIdValue();
            bubblePresenter.dismiss(bubble);
            mainActivity.showRitual(habitId);
        }
    }

    @Override
    public void showRitualCard(HabitSession tab, boolean ctaVisible) {
        // Skips the call when the same session is already bound, so the card is not rebound and
        // the state is not re-evaluated. Click listeners are attached only when ctaVisible is
        // true.
        if (bubble == null || !bubble.equals(tab)) {
            this.bubble = tab;
            dalriTor.bindRitual(tab, ctaVisible);
            if (ctaVisible) {
                dalriTor.setOnBubbleClickListener(new ClickDispatcher(this, 16));
                dalriTor.setOnLaunchClickListener(new TodayItemAnimator(this, 1));
            }
            updateBubbleState();
        }
    }

    @Override
    public void showOnboardingPrompt() {
        ((MainActivity) activity).showOnboardingPrompt();
    }

    @Override
    public void showHomeTab() {
        ((MainActivity) activity).tabNavigator.tabs.selectTabSilently(Tab.HOME);
    }

    @Override
    public void showTrainingTab() {
        ((MainActivity) activity).tabNavigator.tabs.selectTabSilently(Tab.TRAINING);
    }

    @Override
    public void showJourneysTab() {
        ((MainActivity) activity).tabNavigator.tabs.selectTabSilently(Tab.JOURNEYS);
    }

    /** Nothing to show in the bubble any more (no ritual session, no timed offer). */
    @Override
    public void close() {
        closeOfferStack();
    }

    /** Shows whatever the bubble holds now, as updateBubbleState picks it. */
    @Override
    public void showBubble() {
        updateBubbleState();
    }

    /** The launch menu's MMF choice when MMF is on: the MMF (training) tab. */
    @Override
    public void showFeatureScreen() {
        showTrainingTab();
    }

    /** The launch menu's MMF choice when MMF is off: the training categories screen in its place. */
    @Override
    public void showDefaultScreen() {
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.startActivity(FastTrainingActivity.getDeeplinkIntent(mainActivity));
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void setBackdropVisible(ForegroundFrameLayout backdropView, boolean visible) {
        // Showing fades the foreground alpha from 0 to 255 over 300 ms and installs a touch
        // handler. Hiding runs the reverse fade and removes the handler, so the backdrop stops
        // taking touches. The view must have a foreground drawable.
        if (visible) {
            backdropView.foregroundVisible = true;
            ObjectAnimator animator = ObjectAnimator.ofInt(backdropView.getForeground(), "alpha", new int[]{0, 255});
            animator.setDuration(300);
            animator.start();
            backdropView.setOnTouchListener(new BackdropTouchHandler(this, 2));
            return;
        }
        backdropView.foregroundVisible = false;
        ObjectAnimator animator2 = ObjectAnimator.ofInt(backdropView.getForeground(), "alpha", new int[]{255, 0});
        animator2.setDuration(300);
        animator2.start();
        backdropView.setOnTouchListener(null);
    }

    /**
     * The button is not added to the menu here. Its label is stored under fab_label so
     * updateFabVisibility can remove both together.
     */
    public FloatingActionButton createLabeledFab(int titleId, int imageId, int colorId, View.OnClickListener clickListener) {
        FloatingActionButton fab = new FloatingActionButton(mainActivity);
        fab.setSize(1);
        fab.setImageResource(imageId);
        ButtonIconTinter.setTintColor(androidx.core.content.ContextCompat.getColor(mainActivity, colorId), fab);
        fab.setOnClickListener(clickListener);
        fab.setTag(R.id.fab_label, new LabelView(mainActivity, fab, mainActivity.getString(titleId), androidx.core.content.ContextCompat.getColor(mainActivity, colorId), Color.WHITE));
        return fab;
    }
}
