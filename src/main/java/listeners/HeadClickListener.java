package listeners;

import android.view.View;

import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import feed2.ContentDataItem;

/**
 * Taps on a Today row, picked by kind. Kind 4 (the habit head card and its button,
 * HabitHeadViewHolder) hands the row's ContentDataItem to the holder's listener.
 */
public final class HeadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public HeadClickListener(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((BaseViewHolder) holder).listener.showContentData((ContentDataItem) item);
                return;
            default:
                throw new IllegalStateException("Unknown HeadClickListener kind " + kind);
        }
    }
}
