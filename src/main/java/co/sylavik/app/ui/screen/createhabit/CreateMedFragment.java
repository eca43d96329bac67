/*
 * Screen for adding or editing a habit with ritual time slots, a countdown duration, an icon and a
 * note question. The argument bundle picks add mode (by name) or edit mode (by id). The presenter
 * then delivers data back through showHabit, showItems and showTimeSlots. User edits write
 * straight into the loaded Habit and set habitChanged, and the watcher and click-listener classes
 * in this package reach into the fragment's fields to do so. Save availability is pushed to the
 * host's HabitFormListener from habitChanged, nameError and selectedRituals.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.camera.CallbackDispatcher;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.FragmentExtensionsKt;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.app.ui.views.AdapterGridLayout;
import co.sylavik.app.ui.views.CircleIndicator;
import co.sylavik.app.ui.views.ErrorLabelLayout;
import co.sylavik.app.ui.views.RitualCheckbox;
import co.sylavik.app.ui.views.SettingsLinearLayout;
import co.sylavik.app.ui.views.TintableImageView;
import co.sylavik.app.ui.views.foreground.ForegroundLinearLayout;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.enums.RitualType;

import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import app.ui.dispatch.ContinuationAdapter;

import app.habit3.BaseHabitRepositoryPresenter;
import app.habit3.HabitRepositoryView;

import helper.NewHabitDefaults;
import app.animation.ReminderHelper;

import icons.HabitIconAdapter;
import icons.IconPickListener;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import app.habit.flags.HabitFlags;

import picker.HmsPickerDialog;

import app.ui.shared.DisplayUtils;
import app.ui.shared.KeyboardUtils;

import validation.Checks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreateMedFragment extends BaseFragment  implements HmsPickerDialog.OnHmsSetListener,
        AdapterGridLayout.OnItemClickListener, HabitRepositoryView, RitualCheckbox.CheckedChangeListener {
    public static final int FLAG_NONE = 0;
    /**
     * True when opened with a habitId. In that mode the name field starts disabled and the
     * duration row stays hidden.
     */
    public boolean editMode;
    public String habitId;
    public String habitName;
    @BindView
    EditText habitNameEditText;
    @BindView
    ErrorLabelLayout habitNameErrorLayout;
    public AndroidPurchaseManager purchaseManager;
    public AnalyticsTracker logger;
    public BaseHabitRepositoryPresenter presenter;
    public Habit habit;
    public Picasso picasso;
    /**
     * Set by every edit path (name, note, duration, icon). Until it is true, updateSaveButton
     * never enables saving.
     */
    public boolean habitChanged;
    @BindView
    RitualCheckbox morningRitualCheckbox;
    @BindView
    RitualCheckbox afternoonRitualCheckbox;
    @BindView
    RitualCheckbox eveningRitualCheckbox;
    @BindView
    TextView habitDurationTextView;
    @BindView
    SettingsLinearLayout targetRitualsView;
    @BindView
    SettingsLinearLayout habitDurationView;
    @BindView
    ForegroundLinearLayout habitDurationButton;
    @BindView
    TextView habitFrequencyTitleTextView;
    @BindView
    TextView habitFrequencyDescriptionTextView;
    @BindView
    TintableImageView habitSettingsSectionIcon;
    @BindView
    ViewPager habitIconPager;
    @BindView
    CircleIndicator habitIconPagerIndicator;
    @BindView
    ImageView addNewRitualNoteHelp;
    @BindView
    EditText habitQuestionForNote;
    public Unbinder unbinder;
    public HabitIconAdapter iconAdapter;
    /**
     * Raised by an empty name or by setLoading(true). Only setLoading(false) lowers it again.
     */
    public boolean nameError;
    public CallbackDispatcher loadCallback;
    public HabitNameWatcher nameWatcher;
    public QuestionNoteWatcher questionWatcher;
    public HabitFormListener callback;
    public FragmentAttachListener fragmentListener;
    /**
     * Copied from the first showTimeSlots call and kept afterwards. Null means no slots have
     * arrived yet, which keeps saving disabled.
     */
    public ArrayList<RitualType> selectedRituals;
    public ArrayList<RitualType> initialRituals;

    //region Lifecycle

    @Override
    public final String getScreenName() {
        return "CreateMedFragment";
    }

    @Override
    public final String getScreenName2() {
        return "CreateMedFragment";
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both callbacks are optional. A host that does not implement HabitFormListener simply
        // never receives save-state updates.
        if (context instanceof HabitFormListener) {
            callback = (HabitFormListener) context;
        }
        if (context instanceof FragmentAttachListener) {
            fragmentListener = (FragmentAttachListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The per-screen component supplies Picasso and analytics from the app scope, and the
        // purchase manager and presenter from the activity scope.
        ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        AppComponentImpl appComponent = component.appComponent;
        picasso = appComponent.picassoProvider.get();
        ActivityComponentImpl activityComponent = component.activityComponent;
        purchaseManager = activityComponent.purchaseManagerProvider.get();
        logger = appComponent.analyticsProvider.get();
        presenter = activityComponent.habitPresenterProvider.get();
        Bundle args = getArguments();
        Checks.checkNotNull(args, "getArguments()==null");

        // habitName wins if both keys are present. A bundle with neither key fails fast with
        // IllegalStateException instead of reaching the presenter.
        if (args.containsKey("habitName")) {
            habitName = args.getString("habitName");
            editMode = false;
        } else if (args.containsKey("habitId")) {
            habitId = args.getString("habitId");
            editMode = true;
        } else {
            throw new IllegalStateException("At least [habitName] or [habitId] extra should be provided");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_habit, container, false);
        // Binding must precede every view access below, and the presenter is attached before any
        // load request so its callbacks find a view.
        unbinder = ButterKnife.bind(view, this);
        presenter.attachView(this);

        // Clear the name focus when anything but a text field is touched
        attachTouchListeners(view);

        targetRitualsView.setVisibility(View.VISIBLE);

        habitFrequencyTitleTextView.setText(R.string.create_habit_consumption_frequency_title);
        habitFrequencyDescriptionTextView.setText(R.string.create_habit_consumption_frequency_description);

        morningRitualCheckbox.setOnCheckedChangeListener(this);
        // Each ritual box toggles itself on click. Checked-state changes then reach this fragment
        // through the CheckedChangeListener registered just above.
        morningRitualCheckbox.setOnClickListener((view1) -> {
            morningRitualCheckbox.toggle();
        });
        afternoonRitualCheckbox.setOnCheckedChangeListener(this);
        afternoonRitualCheckbox.setOnClickListener((view12) -> {
            afternoonRitualCheckbox.toggle();
        });
        eveningRitualCheckbox.setOnCheckedChangeListener(this);
        eveningRitualCheckbox.setOnClickListener((view13) -> toggleEveningRitual(CreateMedFragment.this));
        habitSettingsSectionIcon.setImageResource(R.drawable.ic_medicine_name);

        // The watcher instance is kept across view recreation. Edit mode detaches it, and add mode
        // creates it once and reattaches it to the new field.
        if (editMode) {
            habitNameEditText.setEnabled(false);
            if (nameWatcher != null) {
                habitNameEditText.removeTextChangedListener(nameWatcher);
            }
        } else {
            habitNameEditText.setEnabled(true);
            if (nameWatcher == null) {
                nameWatcher = new HabitNameWatcher(this);
            }
            habitNameEditText.addTextChangedListener(nameWatcher);
            // Initial focus
            habitNameEditText.requestFocus();
            // display Keyboard
            FragmentExtensionsKt.postDelayedOnView(this, habitNameEditText, 200L, () ->
                    showKeyboardFor(CreateMedFragment.this));
        }

        // The duration picker is only reachable when adding. In edit mode the row keeps its layout
        // visibility and gets no click listener.
        if (!editMode) {

            habitDurationView.setVisibility(View.VISIBLE);
            habitDurationButton.setOnClickListener(new DurationClickListener(this, 0));
        }

        addNewRitualNoteHelp.setOnClickListener(new CreateMedClickListener(this, 0));

        questionWatcher = new QuestionNoteWatcher(this);

        loadCallback = new CallbackDispatcher(11);
        if (editMode) {
            // 'EDIT' MODE
            presenter.loadHabitItems(loadCallback, habitId);
        } else {
            // 'ADD' MODE
            presenter.scheduleHabit(habitName, NewHabitDefaults.INSTANCE, loadCallback);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The views are unbound before the presenter is detached, so any presenter callback
        // arriving in between would touch unbound fields.
        unbinder.unbind();
        presenter.detachView(this);
    }
    //endregion

    @Override
    public final void showItems(ArrayList<HabitFlags> items) {
        // The icon adapter is rebuilt on every delivery. The pager gets a fresh IconPagerAdapter
        // whose page count is measured again from the first laid-out page.
        iconAdapter = new HabitIconAdapter(getActivity(), picasso, items);
        habitIconPager.setAdapter(new IconPagerAdapter());
        // When the name cannot be edited, icon selection is switched off as well. In edit mode
        // this reads habit, so showHabit must already have run.
        if (!isNameEditable()) {
            iconAdapter.selectable = false;
            iconAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Add mode is always editable. In edit mode only custom habits are, and the check dereferences
     * habit, which is null until showHabit.
     */
    public final boolean isNameEditable() {
        return !editMode || habit.isCustom();
    }

    @Override
    public final void showSaveSuccess() {
    }

    @Override
    public final void setLoading(boolean loading) {
        // A true argument marks the name as already taken: it raises nameError and shows the
        // name-exists message. Focus returns to the field only if the user can actually change it.
        if (loading) {
            String message = getResources().getString(R.string.create_habit_name_exists_error);
            nameError = true;
            habitNameErrorLayout.setError(message);
            if (isNameEditable()) {
                habitNameEditText.requestFocus();
            }

            updateSaveButton();
        } else {
            nameError = false;
            habitNameErrorLayout.a();

            updateSaveButton();
        }
    }

    public final void updateSaveButton() {
        if (callback != null) {
            // Enabled only when something changed, no name error is pending and at least one
            // ritual slot is selected. An empty selectedRituals list keeps saving off even after
            // edits.
            callback.updateSaveState(null,
                    null,
                    habitChanged && !nameError && selectedRituals != null && !selectedRituals.isEmpty());
        }
    }

    @Override
    public final void onTimeSet(int hours, int minutes, Object tag) {
        // Example: 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms. Each part is cast to int
        // separately, and an int holds about 596 hours of milliseconds.
        int millis = (int) TimeUnit.MILLISECONDS.convert(hours, TimeUnit.HOURS)
                + (int) TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);

        habitDurationTextView.setText(ReminderHelper.formatDuration(getResources(), millis));

        habit.set(Habit.countDownValue, millis);
        // A zero duration stores the value but turns the countdown off, so picking 0:00 disables
        // it rather than leaving it enabled with no length.
        habit.set(Habit.countDownEnabled, millis != 0);
        habitChanged = true;
    }


    @Override
    public final void onItemClick(int position) {
        // Hide keyboard when icon selection is triggered
        if (habitNameEditText.hasFocus()) {
            habitNameEditText.clearFocus();
            KeyboardUtils.hideKeyboard(getActivity());
        }
        HabitFlags iconFlags = iconAdapter.items.get(position);
        // A locked icon that is not already the current one opens the subscription dialog. The
        // habit is left untouched and IconPickListener receives the outcome.
        if (iconFlags.locked && !iconFlags.selected) {
            logger.trackSphereSubscribe(getScreenName(), "onItemClick");
            purchaseManager.showSubscribeDialog(getParentFragmentManager(), "habit_icon", new IconPickListener(this));

        } else {
            // The same title goes into both icon fields. The color comes from the item's subtitle.
            habit.set(Habit.iosIcon, iconFlags.title);
            habit.set(Habit.icon, iconFlags.title);
            // Use subtitle field to store color
            habit.set(Habit.color, iconFlags.subtitle);
            List<HabitFlags> items = iconAdapter.items;
            HabitFlags clicked = items.get(position);
            // Selection is exclusive: every item is cleared and only the clicked one is marked.
            // Re-clicking the selected icon skips the redraw but still counts as a change.
            if (!clicked.selected) {
                for (HabitFlags item : items) {
                    item.selected = false;
                }
                clicked.selected = true;
                iconAdapter.notifyDataSetChanged();
            }
            habitChanged = true;
        }
    }

    public final void attachTouchListeners(View parentView) {
        // Every non-EditText view in the tree, the root included, gets a listener that drops the
        // name field's focus. Returning false lets the touch continue to the view's own handling,
        // so clicks still work.
        if (!(parentView instanceof EditText)) {
            parentView.setOnTouchListener((touchedView, event) -> {
                clearNameFocus(CreateMedFragment.this);
                return false;
            });
        }

        // Recursion reaches every descendant of nested ViewGroups. An EditText is never a
        // ViewGroup, so text fields end the descent without a listener.
        if (parentView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parentView).getChildCount(); i++) {
                View innerView = ((ViewGroup) parentView).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }

    @Override
    public final void showHabit(Habit habit) {
        // Assigned before setText because setText fires any attached name watcher, which writes
        // into habit.
        this.habit = habit;

        habitNameEditText.setText(habit.getName());
        if (isNameEditable()) {
            // Duration button
            habitDurationTextView.setText(ReminderHelper.formatDuration(getResources(), habit.get(Habit.countDownValue)));

            // Moves the cursor to the end of the loaded name.
            habitNameEditText.setSelection(this.habit.getName().length());
            habitNameEditText.setEnabled(true);
            if (nameWatcher == null) {
                nameWatcher = new HabitNameWatcher(this);
            }
            habitNameEditText.addTextChangedListener(nameWatcher);
        }

        // The note field is prefilled only when b2_2.v0 is false for the stored question. Its
        // watcher is attached afterwards, so the prefill itself does not set habitChanged.
        if (!b2_2.v0(habit.getNoteQuestion())) {
            habitQuestionForNote.setText(habit.getNoteQuestion());
            habitQuestionForNote.setSelection(habitQuestionForNote.getText().length());
        }

        habitQuestionForNote.addTextChangedListener(questionWatcher);
    }


    @Override
    public final void showTimeSlots(List<RitualType> selectedRituals) {
        // Only the first delivery seeds selectedRituals and the initialRituals snapshot. Later
        // deliveries keep the user's current list.
        if (this.selectedRituals == null) {
            this.selectedRituals = Lists.newArrayList(selectedRituals);
            initialRituals = Lists.newArrayList(selectedRituals);
        }

        if (this.selectedRituals.contains(RitualType.MORNING)) {
            morningRitualCheckbox.applyChecked(!morningRitualCheckbox.checked, true);
        }

        if (this.selectedRituals.contains(RitualType.AFTERNOON)) {
            afternoonRitualCheckbox.applyChecked(!afternoonRitualCheckbox.checked, true);
        }

        if (this.selectedRituals.contains(RitualType.EVENING)) {
            eveningRitualCheckbox.applyChecked(!eveningRitualCheckbox.checked, true);
        }
    }


    /**
     * Pages the icon grid two rows at a time. The number of icons per page is only known after the
     * first grid has been laid out.
     */
    public final class IconPagerAdapter extends PagerAdapter {
        /**
         * -1 until the first page reports how many children it fits.
         */
        public int pageSize = -1;
        /**
         * Starts at 1 so one page can be created and measured. setPageSize then corrects it.
         */
        public int pageCount = 1;

        @Override
        public final int getCount() {
            return pageCount;
        }

        private CreateMedFragment outerFragment() {
            return CreateMedFragment.this;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int index) {
            AdapterGridLayout layout = new AdapterGridLayout(getActivity());
            layout.setNumRows(2);
            int cellSize = DisplayUtils.dpToPx(56);
            layout.setColumnHeight(DisplayUtils.dpToPx(12) + cellSize);
            layout.setColumnWidth(cellSize);
            layout.setHorizontalSpacing(DisplayUtils.dpToPx(10));
            layout.setAdapter(iconAdapter);
            layout.setOnItemClickListener(outerFragment());
            // Only pages created before the size is known register the measuring listener. Later
            // pages start at index × pageSize instead; for example, page 2 with 12 icons per page
            // begins at icon 24.
            if (pageSize == -1) {
                layout.setAfterLayoutListner(maxChildCount -> IconPagerAdapter.setPageSize(IconPagerAdapter.this, maxChildCount));
            } else {
                layout.setAdapterOffset(index * pageSize);
            }
            container.addView(layout);
            return layout;
        }

        @Override
        public final void destroyItem(ViewGroup container, int index, Object object) {
            container.removeView((android.view.View) object);
        }

        @Override
        public final boolean isViewFromObject(android.view.View view, Object object) {
            // instantiateItem returns the grid itself as the page key, so plain view equality
            // identifies it.
            return view.equals(object);
        }

        public static void setPageSize(IconPagerAdapter pager, int pSize) {
            pager.pageSize = pSize;
            CreateMedFragment fragment = pager.outerFragment();
            // Rounds up so a partial last page still gets its own page. For example, 30 icons at
            // 12 per page gives ceil(2.5) = 3 pages.
            pager.pageCount = (int) Math.ceil(fragment.iconAdapter.getCount() * 1f / pager.pageSize);
            if (fragment.iconAdapter.columnLimited) {
                fragment.iconAdapter.setColumnCount((int) Math.ceil(pager.pageSize / 2));
            }
            // The pager is refreshed and the indicator rebound after the count changes, so the
            // dots match the new page count.
            pager.notifyDataSetChanged();
            fragment.habitIconPagerIndicator.setViewPager(fragment.habitIconPager);
        }
    }

    public static void showKeyboardFor(CreateMedFragment f) {
        KeyboardUtils.showKeyboard(f.getActivity(), f.habitNameEditText);
    }

    /**
     * Clears the focus of the habit name field and hides the keyboard if it is currently focused.
     */
    public static void clearNameFocus(CreateMedFragment f) {
        if (f.habitNameEditText.hasFocus()) {
            f.habitNameEditText.clearFocus();
            KeyboardUtils.hideKeyboard(f.getActivity());
        }
    }

    /**
     * Used as a method reference target for the evening box's click listener.
     */
    public static void toggleEveningRitual(CreateMedFragment f) {
        f.eveningRitualCheckbox.toggle();
    }
}
