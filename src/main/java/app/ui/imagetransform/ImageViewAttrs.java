/*
 * Holds one shared constant array of thirteen integer ids, in a fixed order.
 */
package app.ui.imagetransform;

public final class ImageViewAttrs {
    public static final int[] attrIds = {16843037, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875,
            2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881};
}
