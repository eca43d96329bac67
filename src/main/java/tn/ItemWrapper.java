package tn;

/**
 * Something that stands for one item of a list and hands out that item's id.
 */
public interface ItemWrapper {
    String getItem();
}
