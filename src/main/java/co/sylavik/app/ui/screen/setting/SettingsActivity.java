/*
 * Runs the tabbed settings screen. onCreate wires a LockableViewPager to a
 * SettingsNavigationAdapter, which offers a general tab plus a sphere tab when billing reports the
 * sphere feature enabled, and styles the SlidingTabLayout above it. The saved isSphereTab field
 * records whether the sphere tab is current: it is seeded from the isSetupBackup intent extra,
 * updated by page changes, and picks the violet or brand colours. Purchase results with request
 * code 9 and completed settings actions both refresh the sphere fragment's presenter.
 */
package co.sylavik.app.ui.screen.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.views.LockableViewPager;
import co.sylavik.app.ui.views.SlidingTabLayout;
import co.sylavik.shared.billing.PurchaseManager;

import l4.DimensionUtils;

import com.evernote.android.state.State;

import compat.ContextCompatHelper;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import insets.ViewUtils;

import app.settings.SettingsActionListener;

public class SettingsActivity extends BaseActivity implements ActivityComponentProvider,
        ViewPager.OnPageChangeListener, SettingsActionListener {
    public static final int DEFAULT_TAB_INDEX = 0;

    public PurchaseManager billingManager;
    public AndroidPurchaseManager purchaseManager;

    /**
     * Saved and restored with the instance state, so after recreation the user stays on the tab
     * they had rather than the one the intent asked for.
     */
    @State
    boolean isSphereTab;

    public enum SettingsTab {
        TAB_GENERAL, TAB_SPHERE
    }

    public ActivityComponent component;

    public LockableViewPager viewPager;
    public SettingsNavigationAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public View progressView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompatHelper.getColor(this, R.color.black_two));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().w(getString(R.string.pref_title));
            getSupportActionBar().n(true);
        }
        // Both managers are dereferenced in this method, so injection must have filled them by the
        // time super.onCreate returns; onActivityResult checks for the code 9 set here.
        purchaseManager.sphereRequestCode = 9;

        viewPager = findViewById(R.id.settingsPager);
        progressView = findViewById(R.id.progressView);

        ImageView headerBackgroundView = findViewById(R.id.headerBackgroundImage);

        pagerAdapter = new SettingsNavigationAdapter(this, getSupportFragmentManager(), billingManager.isSphereEnabled());
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.tabViewLayoutId = R.layout.tab_setting_indicator;
        tabLayout.tabViewTextViewId = R.id.tabText;
        tabLayout.tabViewIconViewId = R.id.tabIcon;
        tabLayout.tabViewExtraViewId = 0;
        tabLayout.setUnselectedTextAndIconColorForCustomTab(ContextCompatHelper.getColor(this, R.color.code_gray_2));
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(this);

        if (savedInstanceState == null && getIntent().hasExtra("isSetupBackup")) {
            isSphereTab = getIntent().getBooleanExtra("isSetupBackup", false);
        }

        // The sphere choice is dropped when the adapter has no sphere tab, so an isSetupBackup
        // extra of true with the feature disabled still opens the general tab in brand colours.
        isSphereTab = isSphereTab && pagerAdapter.sphereEnabled;
        if (isSphereTab) {
            tabLayout.setSelectedIndicatorColors(new int[]{ContextCompatHelper.getColor(this, R.color.dls_violet_dark)});
            tabLayout.setSelectedCustomTabTextAndIconColor(ContextCompatHelper.getColor(this, R.color.dls_violet_dark));
            selectTab(SettingsTab.TAB_SPHERE);
        } else {
            tabLayout.setSelectedIndicatorColors(new int[]{ContextCompatHelper.getColor(this, R.color.dls_brand_heavy)});
            tabLayout.setSelectedCustomTabTextAndIconColor(ContextCompatHelper.getColor(this, R.color.dls_brand_heavy));
            selectTab(SettingsTab.TAB_GENERAL);
        }

        View toolbarContainerView = findViewById(R.id.toolbarContainer);
        ViewUtils.applyInsets(toolbarContainerView, toolbarContainerView);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9: request code handed to the purchase manager in onCreate
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            pagerAdapter.getSphereFragment();
            pagerAdapter.getSphereFragment().getPresenter().refresh();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, positionOffset runs from 0 toward 1, and the indicator colour is blended
        // between brand_heavy and violet_dark by that fraction; at offset 0 the page has settled
        // and the last colour is left in place.
        if (positionOffset != 0) {
            int color1 = ContextCompatHelper.getColor(this, R.color.dls_brand_heavy);
            int color2 = ContextCompatHelper.getColor(this, R.color.dls_violet_dark);
            tabLayout.setSelectedIndicatorColors(new int[]{DimensionUtils.blendColors(positionOffset, color1, color2)});
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // DEFAULT_TAB_INDEX + 1 is page 1, the sphere page, so selecting it with sphere enabled
        // turns tab text and icon violet, while page 0 or a disabled feature gives brand_heavy.
        isSphereTab = pagerAdapter.sphereEnabled && position == DEFAULT_TAB_INDEX + 1;
        tabLayout.setSelectedCustomTabTextAndIconColor(
                ContextCompatHelper.getColor(this, isSphereTab ? R.color.dls_violet_dark : R.color.dls_brand_heavy));
    }

    @Override
    public final String getScreenName() {
        return SettingsActivity.class.getSimpleName();
    }

    @Override
    public final void setupActivityComponent() {
        if (component == null) {
            component = ActivityComponentFactory.create(this);
            component.injectSettingsActivity(this);
        }
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return component;
    }

    public final void selectTab(SettingsTab tab) {
        // Any tab other than TAB_GENERAL maps to index 1. The bounds check ignores the request
        // when the adapter has only one page, and the pager moves, without animation, only if the
        // page differs.
        int tabIndex = tab == SettingsTab.TAB_GENERAL ? 0 : 1;
        if (tabIndex >= 0 && tabIndex < pagerAdapter.getCount()) {
            if (tabIndex != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(tabIndex, false);
            }
        }
    }

    @Override
    public final void onActionComplete() {
        // Refreshes the sphere tab's presenter after a settings action finishes, the same refresh
        // that follows a successful purchase result.
        pagerAdapter.getSphereFragment().getPresenter().refresh();
    }
}
