/*
 * Shows a dropdown of actions for one user habit: edit, set duration and remove, with edit left
 * out when includeEdit is false. HabitAdapter supplies two or three rows labelled by a shifted
 * position, and onItemClick shifts the clicked position the same way so each row matches its
 * action. Actions reach the ReorderHabitFragment through the listener, cast to
 * UserHabitMenuListener: edit starts CreateHabitActivity for a result, duration opens an
 * HmsPickerDialog, and remove asks the fragment's presenter to delete the habit. show sizes the
 * popup to its widest row before displaying it.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import app.callbacks3.CallbackDispatcher;
import app.ui.shared.DisplayUtils;
import habits.UserHabitMenuListener;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.createhabit.CreateHabitActivity;
import co.sylavik.app.ui.screen.reorderhabit.ReorderHabitFragment;
import co.sylavik.app.ui.views.pickers.hmspicker.HmsPicker;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;
import picker.HmsPickerDialog;

/**
 * A popup window used as a dropdown menu of actions on a given userHabit.
 */
public final class UserHabitPopupWindow extends androidx.appcompat.widget.k0_2 implements AdapterView.OnItemClickListener {

    /**
     * Built in the constructor and measured row by row in show.
     */
    public final HabitAdapter adapter;
    public final boolean includeEdit;

    public interface HabitActionListener {}

    public static final class HabitAdapter extends BaseAdapter {
        public final Context context;
        public final boolean includeEdit;

        /**
         * The boxed includeEdit is unboxed into the field.
         */
        public HabitAdapter(Context context, Boolean includeEdit) {
            this.context = context;
            this.includeEdit = includeEdit;
        }

        @Override
        public final int getCount() {
            if (includeEdit) {
                return 3;
            } else {
                return 2;
            }
        }

        /**
         * Items and ids are just the row position.
         */
        @Override
        public final Object getItem(int i) {
            return i;
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup parent) {
            ButterknifeViewHolder viewHolder;
            // A row is inflated once, and its holder is kept in the view tag for reuse.
            if (view == null) {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.row_userhabit_button, parent, false);
                viewHolder = new ButterknifeViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ButterknifeViewHolder) view.getTag();
            }

            // Without edit, rows 0 and 1 become 1 and 2, so they show duration and remove.
            if (!includeEdit) i++;

            switch (i) {
                case 0:
                    viewHolder.text.setText(context.getText(R.string.habit_reorder_edit));
                    break;
                case 1:
                    viewHolder.text.setText(context.getText(R.string.habit_reorder_duration));
                    break;
                case 2:
                    viewHolder.text.setText(context.getText(R.string.habit_reorder_remove));
                    break;
            }
            return view;
        }

        // Static Class => no reference cycle
        public static class ButterknifeViewHolder {
            @BindView(R.id.text) TextView text;

            public ButterknifeViewHolder(View view) {
                ButterKnife.a(view, this);
            }
        }
    }

    /**
     * s() runs before the adapter is created; the adapter is passed to l, and r is set to this
     * window, which is also the item click listener.
     */
    public UserHabitPopupWindow(Context context, boolean includeEdit) {
        super(context);
        this.includeEdit = includeEdit;
        s();
        adapter = new HabitAdapter(context, includeEdit);
        l(adapter);
        r = this;
    }

    // ==================================================================================================
    // Click on action
    // ==================================================================================================
    public HabitActionListener listener;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The same shift as in getView: without edit, tapping row 0 opens the duration picker.
        if(!includeEdit) {
            position++;
        }

        switch (position) {
            case 0:
                if (listener != null) {
                    UserHabitMenuListener actionListener = (UserHabitMenuListener) listener;
                    Fragment fragment = ((ReorderHabitFragment.ReorderHandler) actionListener.holder.reorderListener).reorderFragment;
                    androidx.fragment.app.n_2 activity = fragment.getActivity();
                    String uid = actionListener.userHabit.getHabit().getUid();
                    final Intent intent = new Intent(activity, CreateHabitActivity.class);
                    // The habit uid goes in the "habitId" extra, and request code 1 is used on the
                    // reorder fragment, which gets the result.
                    intent.putExtra("habitId", uid);
                    fragment.startActivityForResult(intent, 1);
                }
                break;
            case 1:
                if (listener != null) {
                    UserHabitMenuListener actionListener = (UserHabitMenuListener) listener;
                    ReorderHabitFragment.ReorderHandler handler = (ReorderHabitFragment.ReorderHandler) actionListener.holder.reorderListener;
                    // Set as the dialog's listener below, with the reorder handler and 29.
                    CallbackDispatcher durationSetListener = new CallbackDispatcher(handler, 29);
                    UserHabit userHabit = actionListener.userHabit;
                    Habit habit = userHabit.getHabit();
                    boolean noHabitName = b2_2.v0(habit.getName());
                    Fragment fragment = handler.reorderFragment;
                    // The title with the habit name is used unless b2_2.v0 holds for the name; the
                    // subtitle is the name itself or null.
                    String title = !noHabitName
                            ? fragment.getActivity().getString(R.string.create_habit_hms_picker_title_with_habit_name)
                            : fragment.getActivity().getString(R.string.create_habit_hms_picker_title_without_habit_name);
                    String subtitle;
                    if (!b2_2.v0(habit.getName())) {
                        subtitle = habit.getName();
                    } else {
                        subtitle = null;
                    }
                    androidx.fragment.app.n_2 activity = fragment.getActivity();
                    HmsPickerDialog dialog = new HmsPickerDialog(activity);
                    dialog.setTitle(title);
                    dialog.subtitle = subtitle;
                    HmsPicker hmsPicker = dialog.picker;
                    // The subtitle is kept on the dialog and is also pushed to its picker when one
                    // exists.
                    if (hmsPicker != null) {
                        hmsPicker.setSubtitle(subtitle);
                    }
                    // The user habit rides along as the dialog's selected value.
                    dialog.selectedValue = userHabit;
                    dialog.listener = durationSetListener;
                    dialog.show();
                }
                break;
            case 2:
                if (listener != null) {
                    UserHabitMenuListener actionListener = (UserHabitMenuListener) listener;
                    ((ReorderHabitFragment.ReorderHandler) actionListener.holder.reorderListener).reorderFragment.presenter
                            .deleteItem(actionListener.userHabit);
                }
                break;
        }
        // Dismisses after every click, including a position that matches no case.
        dismiss();
    }

    @Override
    public final void show() {
        // Width of the widest item in the dropdown
        int maxWidth = 0;
        if (adapter != null) {
            // Each row is built with no parent and measured with unspecified specs, which gives
            // its own natural width.
            for (int position = 0; position < adapter.getCount(); position++) {
                final View itemView = adapter.getView(position, null, null);
                if (itemView.getLayoutParams() == null) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                itemView.measure(widthSpec, heightSpec);
                maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
            }
        }
        // The widest row's width goes to q before r() is called.
        q(maxWidth);
        r();

        // Both offsets are computed from f and g with fixed amounts of 40 dp and 30 dp before the
        // window is shown.
        h(-(f + DisplayUtils.dpToPx(40)));
        h_4 = (-(g - DisplayUtils.dpToPx(30)));
        super.show();
    }

}
