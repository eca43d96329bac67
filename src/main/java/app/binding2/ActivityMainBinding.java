package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;

import layouts.MainScreenBinding;

/**
 * Binding of layout activity_main, as co.sylavik.app.DataBinderMapperImpl builds it: the main
 * screen's binding the tabs work on (its root, top bar, bottom navigation, overlay and the frame
 * the selected tab is shown in).
 */
public class ActivityMainBinding extends MainScreenBinding {
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (ConstraintLayout) root.findViewById(R.id.main_root),
                root.findViewById(R.id.appBar), (Toolbar) root.findViewById(R.id.toolbar),
                (BottomNavigationView) root.findViewById(R.id.bottomNavigation),
                root.findViewById(R.id.overlay), root.findViewById(R.id.container));
    }
}
