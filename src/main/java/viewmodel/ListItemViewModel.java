package viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.k_2;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * View model of a list screen bound by app.binding2.ListBinding (fragment_circles_invite): the
 * binding each item is shown with and the observable list of items.
 */
public class ListItemViewModel extends BaseObservable {

    public final ItemBinding<Object> itemBinder;

    public final k_2<Object> items = new k_2<>();

    public ListItemViewModel(ItemBinding<Object> itemBinder) {
        this.itemBinder = itemBinder;
    }
}
