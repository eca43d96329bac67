/*
 * This fragment hosts a pager of content pages and keeps the host activity's SkillLevelView and
 * the options menu in step with whether the first page is showing. onCreate gets dependencies and
 * the skillLevelId argument. onCreateView then builds the pager, its page callback and a
 * ContentContractManager observing this lifecycle. The host becomes listener at attach, when it
 * implements SkillLevelView, and is cleared at detach. Paused and goal-updated events are passed
 * on to every entry of listeners.
 */
package app.skilllevel.content;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.alarm.AlarmActionTask;
import app.animation.ReminderHelper;
import app.callback.SkillLevelView;
import app.callback.TabsAdapter;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.ui.dispatch.ContinuationAdapter;
import app.util.AndroidUtils;
import onboarding.SystemUiVisibilityListener;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.skilllevel.content.ContentContractManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import java.util.HashSet;
import java.util.Iterator;

public class ContentVideoFragment extends BaseFragment implements ContentItem.Listener, ContentListener, ContentFragmentListener, Refreshable {
    public static final int DEFAULT_POSITION = 0;
    /**
     * This stays null until onCreateView, and ContentBackHandler reads its presenter through it.
     */
    public ContentContractManager contractManager;
    public Feature feature;
    public View header;
    /**
     * This holds the host activity when it implements SkillLevelView, is null otherwise and
     * becomes null again after onDetach. Uses in this class check it for null.
     */
    public SkillLevelView listener;
    /**
     * This is null until onCreateView, and isFirstPage counts that as being on the first page.
     */
    public s6.f_2 pager;
    /**
     * stateHolder is built once in the constructor, and its config is replaced as a whole through
     * updateConfig.
     */
    public ReminderHelper timeHelper;   public final ContentOptionsMenu stateHolder;
    public String skillLevelId;
    public View statusBar;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * onDestroy drops anything still queued on it.
     */
    public final Handler handler = new Handler();
    /**
     * HashSet iteration order is undefined, so listeners get paused and goal events in no fixed
     * order.
     */
    public final HashSet listeners = new HashSet(2);

    public ContentVideoFragment() {
        ContentOptionsMenu contentOptionsMenu = new ContentOptionsMenu(true);
        // The menu's own starting config is applied once before the field is assigned.
        contentOptionsMenu.updateConfig(this, contentOptionsMenu.config);
        this.stateHolder = contentOptionsMenu;
    }

    public final boolean isFirstPage() {
        s6.f_2 pagerView = this.pager;
        // Before the view exists this reports the first page, so swipe and menu logic behave as if
        // page 0 were showing.
        return pagerView == null || pagerView.getCurrentItem() == 0;
    }

    @Override
    public final void onNextRequested() {
        // This only moves from page 0 to page 1, and on any other page the request is ignored.
        if (isFirstPage()) {
            this.pager.setCurrentItem(1);
        }
    }

    @Override
    public final String getScreenName2() {
        return "ContentVideoFragment";
    }

    @Override
    public final void onContentPaused() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ContentListener) it.next()).onContentPaused();
        }
    }

    @Override
    public final void onGoalUpdated(SkillLevel skillLevel, SkillLevel skillLevel2) {
        ContentOptionsMenu contentOptionsMenu = this.stateHolder;
        ContentOptionsMenu.Config config = contentOptionsMenu.config;
        boolean isFirstPage = isFirstPage();
        // The completed flag comes from the new level, the first argument. The share flag is kept
        // from the old config, and enabled is forced to true.
        boolean equals = skillLevel.getState() == GoalState.COMPLETED;
        boolean z = config.showShareButton;
        contentOptionsMenu.updateConfig(this, new ContentOptionsMenu.Config(true, isFirstPage, equals, z));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ContentListener) it.next()).onGoalUpdated(skillLevel, skillLevel2);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SkillLevelView) {
            this.listener = (SkillLevelView) context;
            // This syncs expand or collapse and the menu right away, so the host never waits for
            // the first page change.
            updateSwipeState();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponent activityComponent = ActivityComponentFactory.create(getActivity());
        ContinuationAdapter continuationAdapter = new ContinuationAdapter(this);
        AppComponentImpl appComponentImpl = activityComponent.plus(continuationAdapter).appComponent;
        appComponentImpl.createDeeplinkLauncher();
        this.timeHelper = appComponentImpl.reminderHelper();
        this.feature = appComponentImpl.featureProvider.get();
        requireActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        // Without arguments skillLevelId stays null, and the null check in onCreateView then
        // fails.
        if (getArguments() != null) {
            this.skillLevelId = getArguments().getString("skillLevelId");
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        this.stateHolder.createMenu(requireContext(), menu, menuInflater, new AlarmActionTask(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.statusBar = requireActivity().findViewById(R.id.statusBar);
        this.header = requireActivity().findViewById(R.id.headerbar);
        s6.f_2 pagerView = new s6.f_2(requireContext());
        pagerView.setOrientation(1);
        pagerView.setOffscreenPageLimit(1);
        pagerView.setAdapter(new TabsAdapter(this.skillLevelId, getChildFragmentManager(), requireActivity()));
        ContentPageChangeCallback contentPageChangeCallback = new ContentPageChangeCallback(this, pagerView);
        pagerView.e.a.add(contentPageChangeCallback);
        // This runs before this.pager is replaced, so it resets a pager left from an earlier view,
        // if any. On first creation pager is null and the step is skipped.
        if (!isFirstPage()) {
            this.pager.setCurrentItem(0);
        }
        this.pager = pagerView;
        // onDestroyView removes this listener, so the decor view stops calling into the fragment
        // once its view is gone.
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, 2));
        String str = this.skillLevelId;
        ReminderHelper reminderHelper = this.timeHelper;
        // Both checks fail when skillLevelId or timeHelper is null, before the manager is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "skillLevelId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reminderHelper, "timeHelper");
        ContentContractManager contentContractManager = new ContentContractManager(this, true, str, reminderHelper, this);
        // The manager gets lifecycle events from this fragment from here on.
        getLifecycle().addObserver(contentContractManager);
        this.contractManager = contentContractManager;
        return this.pager;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        this.stateHolder.prepareMenu(requireContext(), menu, this.feature);
    }

    @Override
    public final void refresh() {
        // The XOR makes this true only when there is no display cutout. The header then fades to
        // full opacity and moves up by the status bar height, so a 24 px bar gives translationY
        // -24. header and statusBar come from onCreateView, so calling this earlier throws
        // NullPointerException.
        if (((AndroidUtils.getDisplayCutout(requireActivity()) != null ? 1 : 0) ^ 1) != 0) {
            this.header.animate().alpha(1.0f).translationY(-this.statusBar.getHeight());
        }
    }

    /**
     * The first page expands the host view and any other page collapses it. The menu config keeps
     * enabled, markCompleteDone and showShareButton and changes only the first-page flag.
     */
    public final void updateSwipeState() {
        boolean isFirstPage = isFirstPage();
        SkillLevelView skillLevelView = this.listener;
        if (skillLevelView != null) {
            if (isFirstPage) {
                skillLevelView.expand();
            } else {
                skillLevelView.collapse();
            }
        }
        ContentOptionsMenu contentOptionsMenu = this.stateHolder;
        ContentOptionsMenu.Config config = contentOptionsMenu.config;
        contentOptionsMenu.updateConfig(this, new ContentOptionsMenu.Config(config.enabled, isFirstPage, config.markCompleteDone, config.showShareButton));
    }
}
