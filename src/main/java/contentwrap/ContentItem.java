package contentwrap;

/**
 * One row the ritual play screen lists (LorviTroView.showItems): a habit of the ritual at its
 * place in the run, with the number of habits. StreamItem is the row.
 */
public interface ContentItem extends IndexedItem {
}
