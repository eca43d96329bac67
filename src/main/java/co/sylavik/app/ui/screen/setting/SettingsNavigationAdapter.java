/*
 * Supplies the settings pager with its pages: position 0 is always the general tab and any other
 * position is the sphere tab. The page count is 2 or 1, depending on whether the sphere feature is
 * enabled. Each page gets an upper-cased title, an icon only on the sphere tab, and a new fragment
 * from createFragment; getSphereFragment lets the activity reach the sphere page's fragment to
 * refresh it.
 */
package co.sylavik.app.ui.screen.setting;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.views.SlidingTabLayout;
import co.sylavik.shared.Ln;

import app.settings.SettingsFragment;
import app.settings.SettingsSphereFragment;

import app.ui.shared.TabPagerAdapter;

public final class SettingsNavigationAdapter extends TabPagerAdapter<SettingsActivity.SettingsTab> implements SlidingTabLayout.TabIconProvider {

    public final Context context;
    public final boolean sphereEnabled;

    public SettingsNavigationAdapter(Context context, FragmentManager fm, boolean sphereEnabled) {
        super(fm);
        this.context = context;
        this.sphereEnabled = sphereEnabled;
    }

    @Override
    public final int getCount() {
        // With sphere enabled the count is the number of SettingsTab constants, two, so positions
        // 0 and 1 are valid; otherwise only 0 is.
        return sphereEnabled ? SettingsActivity.SettingsTab.values().length : 1;
    }

    @Override
    public final int getItemPosition(Object object) {
        // report every page as changed so it is rebuilt on notifyDataSetChanged
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        SettingsActivity.SettingsTab tab = tabForPosition(position);
        switch (tab) {
            case TAB_GENERAL:
                // toUpperCase without arguments uses the default locale, so the casing of the
                // title follows the device settings.
                return context.getString(R.string.pref_tab_general).toUpperCase();
            case TAB_SPHERE:
                return context.getString(R.string.pref_tab_sphere).toUpperCase();
        }
        return "";
    }

    @Override
    public final int getPageIconResId(int position) {
        SettingsActivity.SettingsTab tab = tabForPosition(position);
        switch (tab) {
            case TAB_SPHERE:
                return R.drawable.ic_tab_premium;
            default:
                // The general tab is the only one that gets 0 instead of an icon resource.
                return 0;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        return createFragment(tabForPosition(position));
    }

    public static BaseFragment createFragment(SettingsActivity.SettingsTab tab) {
        switch (tab) {
            case TAB_GENERAL:
                return new SettingsFragment();
            case TAB_SPHERE:
                return new SettingsSphereFragment();
            default:
                throw new IllegalStateException("Unhandled tab.");
        }
    }

    public static SettingsActivity.SettingsTab tabForPosition(int position) {
        return position == 0 ? SettingsActivity.SettingsTab.TAB_GENERAL : SettingsActivity.SettingsTab.TAB_SPHERE;
    }

    public final SettingsSphereFragment getSphereFragment() {
        // tag under which the pager stores the fragment of page 1
        String tag = "android:switcher:2131363649:" + Integer.toString(1);
        // If the pager has not created page 1 yet, a new SettingsSphereFragment is built and
        // returned instead; this method does not add it to the fragment manager.
        Fragment fragment = fragmentManager.B(tag);
        if (fragment == null) {
            SettingsActivity.SettingsTab tab = tabForPosition(1);
            BaseFragment newFragment = createFragment(tab);
            Ln.d("SettingsNavigationAdapt", "Couldn't find existing fragment for position=%d, tab=%s",
                    new Object[]{1, tab.name()});
            fragment = newFragment;
        }
        // The cast relies on page 1 being the sphere tab, for which createFragment builds a
        // SettingsSphereFragment.
        return (SettingsSphereFragment) fragment;
    }
}
