package bindings;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.bottomsheet.BottomSheetMenuFragment;
import base.BottomSheetMenuItem;

import kotlin.jvm.functions.Function2;

/**
 * Observers of a bottom-sheet menu's tapped item; the id names the form. 2: hands the item and
 * the sheet's extra bundle to the screen's menu action handler (the create-post photo menu).
 */
public final class MenuItemObserver implements Observer<BottomSheetMenuItem> {
    private final int id;
    private final Function2 handler;
    private final BottomSheetMenuFragment.BottomSheetMenuViewModel model;

    public MenuItemObserver(int id, Function2 handler, BottomSheetMenuFragment.BottomSheetMenuViewModel model) {
        this.id = id;
        this.handler = handler;
        this.model = model;
    }

    @Override
    public void onChanged(BottomSheetMenuItem item) {
        switch (this.id) {
            case 2:
                Bundle extra = this.model.getExtraBundle();
                this.handler.invoke(item, extra);
                return;
            default:
                throw new IllegalStateException("Unknown MenuItemObserver id " + this.id);
        }
    }
}
