/*
 * Finds the choose-days screen's views once in the constructor: the background, toolbar and
 * call-to-action includes, each wrapped in its own binding, the two texts, and seven weekday rows
 * whose layout ids are the day names. setDaysInfo is the only path from data to view, copying its
 * string into the subtitle.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.OnboardingBoldRowLayout;

/**
 * Data binding of layout fragment_choose_days (ChooseDaysFragment): the wizard's background,
 * toolbar and call to action, the title, the subtitle that shows the days info, and one row per
 * weekday, Monday to Sunday.
 */
public class FragmentChooseDaysBinding extends ViewDataBinding {

    public final LayoutAlnoTraBackgroundBinding backgroundLayout;
    public final LayoutToolbarBinding toolbarLayout;
    public final LayoutAlnoTraCtaBinding ctaLayout;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final OnboardingBoldRowLayout mondayRow;
    public final OnboardingBoldRowLayout tuesdayRow;
    public final OnboardingBoldRowLayout wednesdayRow;
    public final OnboardingBoldRowLayout thursdayRow;
    public final OnboardingBoldRowLayout fridayRow;
    public final OnboardingBoldRowLayout saturdayRow;
    public final OnboardingBoldRowLayout sundayRow;
    /**
     * Writing this field directly leaves the subtitle unchanged; setDaysInfo updates both.
     */
    public String daysInfo;

    public FragmentChooseDaysBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backgroundLayout = new LayoutAlnoTraBackgroundBinding(bindingComponent, root.findViewById(R.id.backgroundLayout));
        this.toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.ctaLayout = new LayoutAlnoTraCtaBinding(bindingComponent, root.findViewById(R.id.ctaLayout));
        this.titleTextView = root.findViewById(R.id.titleTextView);
        this.subtitleTextView = root.findViewById(R.id.subtitleTextView);
        // Each row field takes the view with the day's plain id (monday, tuesday and so on), so a
        // renamed id in the layout leaves that field null.
        this.mondayRow = root.findViewById(R.id.monday);
        this.tuesdayRow = root.findViewById(R.id.tuesday);
        this.wednesdayRow = root.findViewById(R.id.wednesday);
        this.thursdayRow = root.findViewById(R.id.thursday);
        this.fridayRow = root.findViewById(R.id.friday);
        this.saturdayRow = root.findViewById(R.id.saturday);
        this.sundayRow = root.findViewById(R.id.sunday);
        setRootTag(root);
    }

    /** The days info the subtitle shows. */
    public void setDaysInfo(String daysInfo) {
        this.daysInfo = daysInfo;
        // A null string shows as empty text, since TextView treats null as an empty string.
        subtitleTextView.setText(daysInfo);
    }
}
