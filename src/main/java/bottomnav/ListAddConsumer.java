package bottomnav;

import android.view.View;

import java.util.List;
import java.util.function.Consumer;

/**
 * Kind 0: hides the tab view at each index it is given (BottomNavigationView.setTabs' unused
 * holders); the holder no longer shows a tab.
 */
public final class ListAddConsumer implements Consumer<Integer> {
    public final List<TabHolder> holders;
    public final int kind;

    public ListAddConsumer(List<TabHolder> holders, int kind) {
        this.holders = holders;
        this.kind = kind;
    }

    @Override
    public void accept(Integer index) {
        switch (kind) {
            case 0:
                TabHolder holder = holders.get(index);
                holder.tab = null;
                holder.view.getView().setVisibility(View.GONE);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
