/*
 * Subclasses BottomNavigationBinding without adding members, so the main screen's binding gets a
 * second type name. It stays abstract, so only a concrete subclass can be created.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.BottomNavigationBinding;
import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;

/** The main screen's binding under the name the tab presenters read it by. */
public abstract class MainScreenBinding extends BottomNavigationBinding {

    protected MainScreenBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, View appBar,
            Toolbar toolbar, BottomNavigationView bottomNavigationView, View overlayView, FrameLayout content) {
        // Passes every view to the parent constructor unchanged and in the same order.
        super(bindingComponent, root, rootLayout, appBar, toolbar, bottomNavigationView, overlayView, content);
    }
}
