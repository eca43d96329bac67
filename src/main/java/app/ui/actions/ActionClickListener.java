package app.ui.actions;

import android.view.View;

import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import feed2.EmptyBigCardsItem;

/**
 * Click listener of a today card's button; kind picks what the click does with the holder and the
 * item it was bound to. Kind 4 is the collection button of the small-card collection, which opens
 * the whole card stack.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ActionClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                BaseViewHolder holder = (BaseViewHolder) target;
                holder.listener.onEditorialCollectionTextClicked(((EmptyBigCardsItem) item).cards);
                return;
            }
            default:
                throw new IllegalStateException("ActionClickListener: no click action for " + kind);
        }
    }
}
