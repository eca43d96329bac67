package co.sylavik.app.ui.screen.addhabit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.ritual2.AddHabitsPresenter;
import app.ritual2.AddHabitsView;
import app.sync2.SyncRecord;
import app.task.Task;
import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.views.SearchHabitView;
import co.sylavik.shared.data.Ritual;
import remoteconfig.HabitMode;

/**
 * Lists the habits that can be added to a ritual (the one named by the ritualId extra,
 * RITUAL_DEFINED; without one the habits are picked on their own, RITUAL_UNDEFINED). The search
 * view filters the list by name; a tapped habit is added or removed through the presenter, and the
 * screen answers RESULT_OK once one was added.
 */
public class AddHabitActivity extends BaseActivity
        implements AddHabitsView, HabitAdapter.HabitClickListener, SearchHabitView.SearchCallbacks {
    /** The request code the ritual screen opens this screen with. */
    public static final int REQUEST_CODE = 3;

    public AddHabitsPresenter presenter;
    public Object habitListProvider;
    public Picasso picasso;
    public AndroidPurchaseManager purchaseManager;
    public ActivityComponent activityComponent;
    public HabitAdapter adapter;
    public Intent resultIntent;
    public HabitMode habitAddMode = HabitMode.RITUAL_UNDEFINED;
    public long ritualId;
    /** The ritual's load; a habit tapped before it ends is added once it has. */
    public Task<Void> habitAddGate;
    /** All habits the presenter delivered, and the ones the search text keeps. */
    public List<SyncRecord> habits = new ArrayList<>();
    public List<SyncRecord> selection = new ArrayList<>();
    public String searchQuery = "";

    public static Intent createIntent(Context context, long ritualId) {
        Intent intent = new Intent(context, AddHabitActivity.class);
        intent.putExtra("ritualId", ritualId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_habit);
        ritualId = getIntent().getLongExtra("ritualId", 0L);
        habitAddMode = ritualId != 0L ? HabitMode.RITUAL_DEFINED : HabitMode.RITUAL_UNDEFINED;

        adapter = new HabitAdapter(habitAddMode, this, picasso);
        RecyclerView list = findViewById(R.id.habitList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SearchHabitView searchView = findViewById(R.id.searchHabitView);
        searchView.setSearchCallbacks(this);

        presenter.attachView(this);
        habitAddGate = habitAddMode == HabitMode.RITUAL_DEFINED
                ? presenter.loadRitual(ritualId)
                : Task.forResult(null);
    }

    @Override
    public void onDestroy() {
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "AddHabitActivity";
    }

    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectAddHabit(this);
        }
    }

    /** The search view's text, "" when it is cleared. */
    public void setSearchQuery(String query) {
        searchQuery = query;
        showSelection(filter(habits, query));
    }

    /** Shows the given habits; sections (enabled, then disabled) only when no search text narrows them. */
    public void showSelection(List<SyncRecord> shown) {
        selection = shown;
        adapter.setHabits(shown, searchQuery.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private static List<SyncRecord> filter(List<SyncRecord> all, String query) {
        if (query == null || query.isEmpty()) {
            return all;
        }
        String needle = query.toLowerCase(Locale.ROOT);
        List<SyncRecord> kept = new ArrayList<>();
        for (SyncRecord record : all) {
            String name = record.data.getName();
            if (name != null && name.toLowerCase(Locale.ROOT).contains(needle)) {
                kept.add(record);
            }
        }
        return kept;
    }

    @Override
    public void showHabits(List<SyncRecord> habitsForGoal) {
        habits = habitsForGoal;
        showSelection(filter(habits, searchQuery));
    }

    @Override
    public void showHabitsLoaded(String ritualState, List<SyncRecord> habitItems) {
        showHabits(habitItems);
    }

    @Override
    public void showHabitAdded(SyncRecord next) {
        adapter.notifyDataSetChanged();
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void showHabitDeleted(String habitName) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRitualProgress(int habitCount, int maxId, Ritual ritual) {
        if (ritual != null) {
            setTitle(ritual.getName());
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }
}
