/*
 * Holds one shared constant array of four integer ids, in a fixed order.
 */
package app.ui.attrs;

public final class ViewAttrs {
    public static final int[] attrIds = {2130968846, 2130968847, 2130968848, 2130968849};
}
