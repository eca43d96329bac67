package clicks;

import android.view.View;

import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;

/**
 * Clicks on a Today card holder's views, picked by kind. Kind 6, the dismiss button, dismisses
 * the holder's item through the holder's presenter.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final int kind;

    public ItemClickListener(BaseViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                holder.listener.dismissCard(holder.item);
                return;
            default:
                throw new IllegalStateException("Unknown ItemClickListener kind " + kind);
        }
    }
}
