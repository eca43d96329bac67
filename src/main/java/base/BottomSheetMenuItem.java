package base;

import java.io.Serializable;

/**
 * An item of a bottom-sheet menu (app.bottomsheet.BottomSheetMenuFragment takes a list of them in its arguments and
 * hands the tapped one back through its view model). Items travel in a Bundle, so they are Serializable.
 */
public interface BottomSheetMenuItem extends Serializable {
}
