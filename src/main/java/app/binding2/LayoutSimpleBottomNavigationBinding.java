/*
 * Takes the inflated root as the first element of a view array and finds the six tabs and the
 * touch area in it by id. It then tags the roots with this binding, so the binding can be found
 * again from its views. It has no variables, so the navigation view sets each tab's state through
 * these fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.bottomnavigation.tabview.BottomNavigationCentralTabView;
import co.sylavik.app.ui.views.bottomnavigation.tabview.BottomNavigationSingleTabButtonView;

/**
 * Data binding of layout_simple_bottom_navigation: the six tab views BottomNavigationView fills
 * (the third is the central tab) and the touch area over them.
 */
public class LayoutSimpleBottomNavigationBinding extends ViewDataBinding {

    public final BottomNavigationSingleTabButtonView firstTab;
    public final BottomNavigationSingleTabButtonView secondTab;
    /**
     * Unlike the other five tabs, this one is typed as the central tab view, so a layout whose
     * third tab is another class fails here with a ClassCastException while the binding is built.
     */
    public final BottomNavigationCentralTabView thirdTab;
    public final BottomNavigationSingleTabButtonView fourthTab;
    public final BottomNavigationSingleTabButtonView fifthTab;
    public final BottomNavigationSingleTabButtonView sixthTab;
    public final View touchArea;

    public LayoutSimpleBottomNavigationBinding(DataBindingComponent bindingComponent, View[] views) {
        // Only views[0] is given to the superclass and searched for ids; any further roots in the
        // array are only tagged at the end.
        super(bindingComponent, views[0], 0);
        View root = views[0];
        this.firstTab = root.findViewById(R.id.firstTab);
        this.secondTab = root.findViewById(R.id.secondTab);
        this.thirdTab = root.findViewById(R.id.thirdTab);
        this.fourthTab = root.findViewById(R.id.fourthTab);
        this.fifthTab = root.findViewById(R.id.fifthTab);
        this.sixthTab = root.findViewById(R.id.sixthTab);
        this.touchArea = root.findViewById(R.id.touchArea);
        // Runs after every field is assigned, so the binding is fully built before it can be
        // reached from its views.
        setRootTag(views);
    }
}
