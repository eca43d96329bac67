package app.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row a calendar shows when it has nothing to list. Its invite control hands the tap to
 * feedListener (ActionClickListener 9); with no listener set the tap does nothing.
 */
public class CalendarEmptyViewHolder extends RecyclerView.ViewHolder {

    /** Told when the user taps the empty row's invite control. */
    public interface FeedListener {
        void inviteFriendTapped();
    }

    public FeedListener feedListener;

    public CalendarEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
