package reorderlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.functional.Callback;

import co.sylavik.app.R;
import co.sylavik.shared.data.UserHabit;

import com.squareup.picasso.Picasso;

/**
 * The habits of one ritual in ReorderHabitFragment's list: each row shows the habit's icon and
 * name; a tap hands the habit to habitClickListener, pressing the handle tells reorderListener to
 * start dragging the row. counter numbers the habits the fragment adds one by one on the first
 * load.
 */
public final class ReorderHabitAdapter extends RecyclerView.Adapter<ReorderHabitAdapter.HabitViewHolder> {
    public final Callback habitClickListener;
    public final Picasso picasso;
    public final ReorderListener reorderListener;
    public final List<UserHabit> items = new ArrayList<>();
    public int counter;

    public ReorderHabitAdapter(Callback habitClickListener, Picasso picasso, ReorderListener reorderListener) {
        this.habitClickListener = habitClickListener;
        this.picasso = picasso;
        this.reorderListener = reorderListener;
    }

    @Override
    public HabitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reorder_habit, parent, false);
        return new HabitViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final HabitViewHolder holder, int position) {
        final UserHabit userHabit = items.get(position);
        holder.name.setText(userHabit.getHabit().getName());
        picasso.i(userHabit.getHabit().getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(v -> habitClickListener.accept(userHabit));
        holder.handle.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                reorderListener.onStartDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One habit row: icon, name and drag handle. */
    public static final class HabitViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView handle;

        public HabitViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.reorder_habit_icon);
            this.name = itemView.findViewById(R.id.reorder_habit_name);
            this.handle = itemView.findViewById(R.id.reorder_habit_handle);
        }
    }
}
