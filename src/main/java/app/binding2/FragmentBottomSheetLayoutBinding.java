package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import co.sylavik.app.R;

/**
 * Binding of layout fragment_bottom_sheet_layout, as co.sylavik.app.DataBinderMapperImpl builds it:
 * the container BottomSheetLayoutFragment inflates the sheet's content into, and the sheet's model.
 */
public class FragmentBottomSheetLayoutBinding extends ViewDataBinding {
    public final FrameLayout bottomSheetLayoutContainer;
    protected BaseViewModel mModel;

    public FragmentBottomSheetLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.bottomSheetLayoutContainer = root.findViewById(R.id.bottomSheetLayoutContainer);
    }

    public void setModel(BaseViewModel model) {
        this.mModel = model;
    }

    public BaseViewModel getModel() {
        return mModel;
    }
}
