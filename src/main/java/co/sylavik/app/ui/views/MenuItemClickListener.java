/*
 * Forwards a list-item click to a BoldOnboardingViewBirthday. The clicked position is written to
 * selectedIndex before onItemSelected is called, so that call sees the new index; the view and row
 * id are ignored.
 */
package co.sylavik.app.ui.views;

import android.view.View;
import android.widget.AdapterView;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final BoldOnboardingViewBirthday owner;

    public MenuItemClickListener(BoldOnboardingViewBirthday boldOnboardingViewBirthday) {
        this.owner = boldOnboardingViewBirthday;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BoldOnboardingViewBirthday boldOnboardingViewBirthday = this.owner;
        boldOnboardingViewBirthday.selectedIndex = position;
        boldOnboardingViewBirthday.onItemSelected();
    }
}
