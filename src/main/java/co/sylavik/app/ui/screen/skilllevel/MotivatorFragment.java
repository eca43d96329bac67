/*
 * Displays one skill level's article: a headline image or a block in the skill's color, a title,
 * and HTML content in a web view inside an observable scroll view, plus a done block and a
 * completion action in the toolbar. onCreate pulls dependencies from the activity's injection
 * component. onStart attaches this view to the presenter and asks it for the level id taken from
 * the arguments, and onStop detaches it. The presenter answers through the SkillLevelView methods,
 * mainly showSkillLevel, which fills the views and starts loading the content. Web view size
 * changes and scroll events share scrollReady and scrollRemaining to call presenter.notifyChanged
 * once the bottom of the content is reached, and the scroll position also drives the toolbar's
 * fade and elevation.
 */
package co.sylavik.app.ui.screen.skilllevel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.b2_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.handler.ContentLetterDeeplinkHandler;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.screen.alarm.LambdaDispatcher;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.animation.CustomTabsHelper;
import app.async.TaskContinuation2;
import app.callback.CirclesView;
import app.clicks.TaskDispatcher;
import l2.c_2;
import app.ui.dispatch.ContinuationAdapter;
import app.imagecache.CongratsSceneHelper;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import kotlin.Unit;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import app.skill3.SkillLevelStoreBase;
import app.skill3.SkillLevelView;
import app.storage.UserStorage;
import app.task.Task2;
import viewtree.LayoutWatcher;
import app.webview.BaseWebViewClient;

/**
 * Acts as scroll callback for its own scroll view and as the SkillLevelView the presenter pushes
 * data and messages into.
 */
public class MotivatorFragment extends BaseFragment implements ObservableScrollViewCallbacks, SkillLevelView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreate from the injection components, so any code that runs before onCreate finds
     * them null.
     */
    public Picasso picasso;
    public UserStorage settings;
    public SkillLevelStoreBase presenter;
    public Feature feature;
    public ShareManager navigator;
    public CustomTabsHelper tracker;

    @BindView(R.id.contentImageView)
    ImageView contentImageView;
    @BindView(R.id.contentTitleTextView)
    TextView contentTitleTextView;
    @BindView(R.id.contentLinearLayout)
    LinearLayout contentLinearLayout;
    @BindView(R.id.doneBlock)
    ComposeView doneBlock;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.webViewContent)
    WebViewSizeObservable webViewContent;

    /**
     * Stays false until the first size change or scroll has measured scrollRemaining. Without it,
     * an up event before any measurement would read the initial 0 as "end reached".
     */
    public boolean scrollReady = false;
    /**
     * Pixels left to scroll before the end of the content, measured again on each web view size
     * change and scroll event.
     */
    public int scrollRemaining = DEFAULT_VALUE;

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Read from the "skillLevelId" argument, and null when the fragment has no arguments. It is
     * handed to the presenter on every onStart.
     */
    public String skillLevelId;
    /**
     * The last level shown. onCreateOptionsMenu reads it to tint the done icon when the data
     * arrives before the menu is built.
     */
    public SkillLevel content;
    /**
     * Set only when the host activity implements CirclesView. Otherwise it stays null and every
     * message forwarded through it is dropped.
     */
    public CirclesView callbacks;
    /**
     * Looked up in the activity's view tree rather than in this fragment's layout, so they belong
     * to the host toolbar.
     */
    public View headerBar, headerBackground;
    /**
     * Null until onCreateOptionsMenu runs, which is why showSkillLevel checks it before tinting.
     */
    public ActionBarIconGlow doneIcon;

    public MotivatorFragment() {
    }


    @Override
    public String getScreenName2() {
        return "MotivatorFragment";
    }

    @Override
    public String getScreenName() {
        return "MotivatorFragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof CirclesView) {
            callbacks = (CirclesView) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponent activityComponent = (ActivityComponent) ActivityComponentFactory.from(getActivity());
        // The subcomponent is built around a ContinuationAdapter over this fragment. The presenter
        // comes from its activity component, and the remaining dependencies come from the app
        // component.
        ContinuationSubcomponentImpl skillLevelComponent = activityComponent.plus(new ContinuationAdapter(this));
        presenter = skillLevelComponent.activityComponent.motivatorPresenterProvider.get();
        AppComponentImpl appComponent = skillLevelComponent.appComponent;
        picasso = appComponent.picassoProvider.get();
        settings = appComponent.userStorageProvider.get();
        feature = appComponent.featureProvider.get();
        navigator = AppComponentImpl.provideShareManager(appComponent);
        tracker = appComponent.customTabActivityHelper();
        appComponent.preloadDependencies();

        // Arguments are optional here; without them skillLevelId stays null and that null is what
        // onStart passes to the presenter.
        if (getArguments() != null) {
            skillLevelId = getArguments().getString("skillLevelId");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.skill_level_content, menu);

        final MenuItem item = menu.findItem(R.id.action_complete);
        doneIcon = new ActionBarIconGlow(getActivity());
        doneIcon.setImageResource(R.drawable.ic_done);
        // The custom action view takes the place of the item's default view, so a tap on it is
        // forwarded to the activity's onOptionsItemSelected together with the original menu item.
        doneIcon.setCallBack(view -> {
            getActivity().onOptionsItemSelected(item);
        });

        // Covers the case where the level was shown before the menu existed; showSkillLevel covers
        // the reverse order.
        if (content != null && content.getState() == GoalState.COMPLETED) {
            doneIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getActivity(), R.color.sycamore), PorterDuff.Mode.SRC_IN));
        }

        item.setActionView(doneIcon);

        // The share item is shown only while the "share_from_journeys_enabled" flag evaluates
        // true.
        boolean isNewSharingEnabled = feature.evaluateFlag("share_from_journeys_enabled");
        menu.findItem(R.id.action_share).setVisible(isNewSharingEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_motivator, container, false);
        unbinder = ButterKnife.a(view, this);
        // Each resize of the web view recomputes how far the reader is from the end. For example,
        // a last child bottom of 3000, a view height of 1800 and a scroll of 1200 give 0 and
        // notify the presenter. Content shorter than the view gives a negative value, which also
        // notifies the presenter without any scrolling.
        webViewContent.setOnSizeChangeListener(() -> {
            scrollReady = true;
            scrollRemaining = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getCurrentScrollY());
            if (scrollRemaining <= 0) {
                presenter.notifyChanged();
            }
        });
        setHasOptionsMenu(true);

        scrollView.setScrollViewCallbacks(this);
        headerBar = getActivity().findViewById(R.id.headerbar);
        headerBackground = getActivity().findViewById(R.id.headerBackground);

        // The done block stays invisible until its first layout pass hands it to the
        // MotivatorLayoutListener.
        doneBlock.setVisibility(View.INVISIBLE);
        LayoutWatcher.doOnLayout(doneBlock, new MotivatorLayoutListener(this, 1));

        // The done block triggers presenter.loadSkillLevel, the same call as the toolbar's
        // complete action.
        CongratsSceneHelper.bindDoneBlock(doneBlock, c_2.H(0), presenter::loadSkillLevel);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The complete action is consumed here by asking the presenter to load the skill level;
        // all other items go to the superclass.
        if (item.getItemId() == R.id.action_complete) {
            presenter.loadSkillLevel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the level for later menu builds, then fills the header, title and web view, and
     * starts the background content task.
     */
    @Override
    public void showSkillLevel(SkillLevel skillLevel) {
        content = skillLevel;
        contentTitleTextView.setText(skillLevel.getContentTitle());
        if (!b2_2.v0(skillLevel.getHeadlineImage())) {
            RequestCreator requestCreator = picasso.load(skillLevel.getHeadlineImage());
            requestCreator.l(1, 2);
            requestCreator.f(new ColorDrawable(getResources().getColor(R.color.chambray)));
            requestCreator.d = true;
            requestCreator.a();
            // Loads the image into the header view with no completion callback.
            requestCreator.into(contentImageView, null);
        } else {
            int color = ColorUtils.parseColor(0, skillLevel.getSkill().getColor());
            contentImageView.setImageDrawable(new ColorDrawable(color));
        }

        String htmlAsString = skillLevel.getContent();
        Ln.i("MotivatorFragment", "Webview loads %s in motivator screen", b2_2.W(htmlAsString));

        // init the webview and the text
        BaseWebViewClient client = new BaseWebViewClient(htmlAsString, false) {

            @Override
            public boolean handleUrl(WebView view, String url) {
                ContentLetterDeeplinkHandler contentLetterDeeplinkHandler = new ContentLetterDeeplinkHandler(
                        requireBaseActivity(), navigator);
                return contentLetterDeeplinkHandler.process(url);
            }

            @Override
            public void onPageLoaded(WebView view, String url) {
            }
        };

        FragmentActivity activity = requireActivity();
        // The load settings carry the HTML, the user's mail address from storage and the skill
        // color.
        WebViewUtils.INSTANCE.setupWebView(
                activity,
                tracker,
                webViewContent,
                client.webViewClient,
                new WebViewUtils.LoadSettings(htmlAsString, settings.getUserMail(), ColorUtils.parseColor(0, skillLevel.getSkill().getColor())));

        // The task runs off the main thread, and its continuation is placed on the UI thread
        // executor so that it can touch views.
        Task2.callInBackground(new TaskDispatcher(2, this, htmlAsString))
                .continueWith(new TaskContinuation2(this, 2), Task2.UI_THREAD_EXECUTOR);


        // The null check skips tinting when the menu has not been built yet; onCreateOptionsMenu
        // then applies the tint from the stored content.
        if (skillLevel.getState() == GoalState.COMPLETED && doneIcon != null) {
            doneIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getActivity(), R.color.sycamore), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Returns Unit so it can serve as a Kotlin function body; it slides the done block into view.
     */
    public static Unit showDoneBlock(MotivatorFragment motivatorFragment) {
        CongratsSceneHelper.showWithSlide(motivatorFragment.doneBlock);
        return Unit.INSTANCE;
    }

    public static void loadWebContent(MotivatorFragment motivatorFragment, Task2 task) {
        // The asset base URL makes relative references in the HTML resolve to files bundled in the
        // app's assets. The task result is cast to String, so the task must produce one.
        motivatorFragment.webViewContent.loadDataWithBaseURL("file:///android_asset/", (String) task.getResult(),
                "text/html", "utf-8", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching before the request means the presenter has a view to answer to. This runs on
        // every start, so the level is reloaded each time the fragment returns to the foreground.
        presenter.attachView(this);
        presenter.saveSkillLevel(skillLevelId);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Detaching on stop keeps the presenter from updating views while the fragment is not
        // visible.
        presenter.detachView(this);
    }

    @Override
    public void showError(String error) {
        if (callbacks != null) {
            callbacks.showMessage(error);
        }
    }

    @Override
    public void showMessage(String error) {
        if (callbacks != null) {
            callbacks.showError(error);
        }
    }

    @Override
    public void showEmpty() {
        // Returns at once when the done block is already laid out. Otherwise the block is hidden
        // again and a LambdaDispatcher waits for its next layout pass.
        if (LayoutWatcher.isLaidOut(doneBlock)) {
            return;
        }
        doneBlock.setVisibility(View.INVISIBLE);
        LayoutWatcher.doOnLayout(doneBlock, new LambdaDispatcher(this, 5));
    }

    @Override
    public void setAlarmEnabled(boolean set) {
        if (callbacks != null) {
            callbacks.showSuccess();
        }
    }

    @Override
    public void showCountdown(long countdown) {
        // The countdown value is passed unchanged to the host's showProgress.
        if (callbacks != null) {
            callbacks.showProgress(countdown);
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Lifting the finger notifies the presenter only when a measurement exists and nothing is
        // left to scroll.
        if (scrollReady && scrollRemaining == 0) {
            presenter.notifyChanged();
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean b) {
        // Uses the same formula as the web view size listener, but takes the scroll offset from
        // the event, so either source keeps scrollRemaining current.
        int listViewHeight = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
        scrollRemaining = listViewHeight - (scrollView.getHeight() + scrollY);
        scrollReady = true;

        // Parallax Header
        final int imageBelowToolbar = contentImageView.getHeight() - DisplayUtils.getActionBarHeight(getActivity());
        // The status bar height is looked up as the system "status_bar_height" dimension, and is
        // taken as 0 when the lookup finds nothing.
        final Resources resources = getActivity().getResources();
        final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        final int headerHeight = imageBelowToolbar - (resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0);
        // scrollY is clamped to 0..headerHeight. For example, image 600, action bar 168 and status
        // bar 72 give 360, and scrollY 180 gives a ratio of 0.5 and an alpha of 0.5.
        final float ratio = (float) Math.min(Math.max(scrollY, 0), headerHeight) / headerHeight;
        headerBackground.setAlpha(ratio);
        // Elevation is applied only once the background is fully opaque, and each setter runs only
        // when the value actually changes.
        if (ratio == 1 && ViewCompat.getElevation(headerBar) != getResources().getDimension(R.dimen.headerbar_elevation)) {
            ViewCompat.setElevation(headerBar, getResources().getDimension(R.dimen.headerbar_elevation));
        } else if (ratio != 1 && ViewCompat.getElevation(headerBar) != 0) {
            ViewCompat.setElevation(headerBar, 0.0f);
        }

        // Uses the same layout guard as showEmpty, but hands the block to a
        // MotivatorLayoutListener when it is not yet laid out.
        if (LayoutWatcher.isLaidOut(doneBlock)) {
            return;
        }
        doneBlock.setVisibility(View.INVISIBLE);
        LayoutWatcher.doOnLayout(doneBlock, new MotivatorLayoutListener(this, 0));
    }

    /**
     * Required by ObservableScrollViewCallbacks; nothing happens on touch down.
     */
    @Override
    public void onDownMotionEvent() {

    }

}
