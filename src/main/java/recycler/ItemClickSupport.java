package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click and long-click ("hold") handling for the items of a RecyclerView: attached once to the
 * list, it listens on every item view the list attaches and reports the item's adapter position.
 */
public final class ItemClickSupport {

    /** Told of a click or a hold on the item at an adapter position. */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onItemHold(int position, View view);
    }

    public final RecyclerView recyclerView;
    public OnItemClickListener listener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = recyclerView.getChildAdapterPosition(view);
            if (listener != null && position >= 0) {
                listener.onItemClick(position, view);
            }
        }
    };

    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int position = recyclerView.getChildAdapterPosition(view);
            if (listener != null && position >= 0) {
                listener.onItemHold(position, view);
                return true;
            }
            return false;
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
                view.setOnLongClickListener(longClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Attaches click handling to the list. */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
