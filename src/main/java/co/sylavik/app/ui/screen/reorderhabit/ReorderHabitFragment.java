/*
 * Shows one ritual's habits in a draggable list and keeps their order in sync through
 * SettingsSyncPresenter. onCreate gets Picasso and the presenter from the host's component and
 * reads the ritual id argument. onCreateView attaches this view to the presenter, builds the
 * adapter, and wires drag handles and item moves through an ItemTouchHelper. It then starts
 * presenter.removeById(ritualId) and keeps the returned task. The presenter answers through the
 * show and notify callbacks, which change adapter.items directly, notify the adapter and set the
 * host's result to OK. Habit counts go to the host only when it implements HabitFormListener.
 */
package co.sylavik.app.ui.screen.reorderhabit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;

import app.ui.dispatch.ContinuationAdapter;
import app.ui.dispatch.DispatchRunnable;

import app.callbacks3.SwitchingCallback;

import app.task.Task2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import com.squareup.picasso.Picasso;

import settings.sync.SettingsSyncPresenter;
import settings.sync.SettingsSyncView;

import java.util.Collections;
import java.util.List;

import reorderlist.ItemTouchCallback;
import reorderlist.ReorderHabitAdapter;
import reorderlist.ReorderItemAnimator;
import reorderlist.ReorderListener;

import touch.SwipeCallback;

public class ReorderHabitFragment extends BaseFragment implements SettingsSyncView {

    @BindView(R.id.habit_list) RecyclerView habitList;

    public SettingsSyncPresenter   presenter;
    public Picasso picasso;
    public          ItemTouchHelper              itemTouchHelper;
    public          ReorderHabitAdapter                      adapter;
    public          Ritual                                   ritual;
    public          long                             ritualId;
    /**
     * Stays null when the host does not implement HabitFormListener; count updates are then
     * skipped.
     */
    public          HabitFormListener                        activityListener;
    public          Unbinder                                 unbinder;
    /**
     * The task started in onCreateView; onActivityResult uploads settings only once it has
     * completed.
     */
    public Task2<Void> subscription;


    @Override public String getScreenName() {
        return "ReorderHabitFragment";
    }


    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HabitFormListener) {
            activityListener = (HabitFormListener) context;
        }
    }

    @Override
    public String getScreenName2() {
        return "ReorderHabitFragment";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must supply an ActivityComponent; the cast fails for any other object.
        ActivityComponent component = (ActivityComponent) ActivityComponentFactory.from(getActivity());
        ContinuationSubcomponentImpl fragmentComponent = component.plus(new ContinuationAdapter(this));
        picasso = fragmentComponent.appComponent.picassoProvider.get();
        presenter = fragmentComponent.activityComponent.settingsSyncPresenterProvider.get();

        // Without arguments, ritualId keeps its default of 0.
        if (getArguments() != null) {
            ritualId = getArguments().getLong("ritualId");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reorder_habit, container,false);
        unbinder = ButterKnife.a(view, this);

        // Paired with detachView in onDestroyView, so presenter callbacks only arrive while the
        // views exist.
        presenter.attachView(this);

        // The handler reads itemTouchHelper only when a drag starts, so it works even though that
        // field is assigned a few lines below.
        final ReorderListener reorderListener = new ReorderHandler(this);
        adapter = new ReorderHabitAdapter(new SwitchingCallback(this,27), picasso,reorderListener);
        habitList.setLayoutManager(new LinearLayoutManager(getActivity()));
        habitList.setAdapter(adapter);
        habitList.setItemAnimator(new ReorderItemAnimator());

        // A row dragged onto another swaps the two habits' stored positions.
        ItemTouchCallback callback = new ItemTouchCallback(new SwipeCallback() {
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                presenter.swapItems(fromPosition, toPosition);
            }
        });
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(habitList);
        // Started after the adapter and touch helper exist, because the presenter's replies fill
        // and reorder the adapter.
        subscription = presenter.removeById(ritualId);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views; detaching next stops the presenter from calling into
        // them.
        unbinder.unbind();
        presenter.detachView(this);
    }




    /**
     * Moves the item step by step through adjacent swaps rather than one swap, so the items in
     * between each shift by one, matching notifyItemMoved. Example: [A,B,C,D] from 0 to 2 gives
     * B,A,C,D and then B,C,A,D. When the positions are equal, no swap runs.
     */
    @Override
    public void notifyItemsSwapped(int prevPosition, int targetPosition) {
        if (prevPosition < targetPosition) {
            for (int i = prevPosition; i < targetPosition; i++) {
                Collections.swap(adapter.items, i, i + 1);
            }
        } else {
            for (int i = prevPosition; i > targetPosition; i--) {
                Collections.swap(adapter.items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(prevPosition, targetPosition);
        // An OK result tells the launching screen that the order changed.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // ritual is set in showSettings; the upload waits until the load task has
                    // completed.
                    if(subscription.isCompleted()){
                        presenter.uploadSettings(ritual);
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showSettings(Ritual ritual, List<UserHabit> habits) {
        this.ritual = ritual;

        // An empty adapter means this is the first load. Each habit is posted with a delay of
        // adapter.counter × 230 ms after the counter is incremented. From a counter of 0, three
        // habits post at 230, 460 and 690 ms.
        if (adapter.getItemCount() == 0) { // only apply first UI update with smooth stagger animations
            adapter.items.clear();
            // A Handler made without a Looper posts to the calling thread's looper, which here is
            // the UI thread running this callback.
            final Handler handler = new Handler();
            int duration = 230;
            for (UserHabit userHabit : habits) {
                adapter.counter += 1;
                handler.postDelayed(new DispatchRunnable(20, adapter, userHabit), adapter.counter * duration);
            }
        } else { // clear adapter data and show the new list
            // Later updates swap in the whole list at once with no stagger.
            adapter.items.clear();
            adapter.items.addAll(habits);
            adapter.notifyDataSetChanged();
        }

        if (activityListener != null) {
            // getQuantityString picks the plural form for the size and also formats the size into
            // the text.
            final String habitCount = getResources().getQuantityString(R.plurals.habit, habits.size(), habits.size());
            activityListener.updateHabitCount(habitCount, null, true);
        }
    }


    @Override
    public void showItemUpdated(UserHabit userHabit, int position) {
        // The position must already lie within adapter.items.
        adapter.items.set(position, userHabit);
        adapter.notifyDataSetChanged();
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void showItemDeleted(UserHabit userHabit) {
        // indexOf finds the habit through UserHabit.equals, so the deleted habit must match an
        // item in the list.
        int index = adapter.items.indexOf(userHabit);
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        getActivity().setResult(Activity.RESULT_OK);

        if (activityListener != null) {
            int size = adapter.getItemCount();
            // When the last habit is removed, the screen closes instead of showing a zero count.
            // This happens only when a listener is attached.
            if (size > 0) {
                final String habitCount = getResources().getQuantityString(R.plurals.habit, size, size);
                activityListener.updateHabitCount(habitCount, null, true);
            } else {
                getActivity().supportFinishAfterTransition();
            }
        }

    }

    /** The screen's reorder listener: pressing a row's handle starts dragging that row. */
    public static final class ReorderHandler implements ReorderListener {
        /**
         * The fragment whose itemTouchHelper receives the drag requests.
         */
        public final ReorderHabitFragment reorderFragment;

        public ReorderHandler(ReorderHabitFragment reorderFragment) {
            this.reorderFragment = reorderFragment;
        }

        @Override
        public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
            reorderFragment.itemTouchHelper.startDrag(viewHolder);
        }
    }
}
