package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBinding;

import app.base.ClickListener;
import base.BottomSheetMenuItem;

/**
 * Binding of layout fragment_bottom_sheet_menu, the bottom-sheet menu (app.bottomsheet.BottomSheetMenuFragment): one
 * row a menu item in the layout's list, a tap on a row handed to the click listener with its item. A row shows the
 * item as text.
 */
public class FragmentBottomSheetMenuBinding extends ViewDataBinding {
    public final LinearLayout menuList;
    private List<? extends BottomSheetMenuItem> items = new ArrayList<>();
    private ClickListener clickListener;

    public FragmentBottomSheetMenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.menuList = (LinearLayout) root;
    }

    public void setItems(List<? extends BottomSheetMenuItem> items) {
        this.items = items == null ? new ArrayList<BottomSheetMenuItem>() : items;
        showItems();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void showItems() {
        menuList.removeAllViews();
        for (final BottomSheetMenuItem item : items) {
            TextView row = new TextView(menuList.getContext());
            row.setText(String.valueOf(item));
            int pad = (int) (16 * menuList.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onViewAction(view, item);
                    }
                }
            });
            menuList.addView(row);
        }
    }
}
