package listmodel;

import java.util.List;

/** What a list screen shows: its items and the item selected among them (CallbackHandler 7). */
public interface ItemListModel {
    List getItems();

    Object getSelection();
}
