/*
 * Drives the habit create and edit form. The fragment reads either a habit name (create mode) or a
 * habit id (edit mode) from its arguments, takes its collaborators from the activity's injection
 * component, and passes user input to BaseCreateHabitPresenter. The presenter answers through the
 * CreateHabitView methods: it fills the fields, shows the icon grid, flags name errors, opens the
 * duration picker or finishes with a result. IconPagerAdapter pages the icon grid, splitting the
 * shared iconAdapter across pages once a page's width in items is known. onCreate must run before
 * onCreateView, because editMode and the presenter are set there.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.FragmentExtensionsKt;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.app.ui.views.CircleIndicator;
import co.sylavik.app.ui.views.ErrorLabelLayout;
import co.sylavik.app.ui.views.SettingsLinearLayout;
import co.sylavik.app.ui.views.AdapterGridLayout;
import co.sylavik.app.ui.views.foreground.ForegroundLinearLayout;
import co.sylavik.app.ui.views.pickers.hmspicker.HmsPicker;
import co.sylavik.shared.data.Habit;

import app.analytics.AnalyticsTracker;
import app.animation.ReminderHelper;
import timeutils.TimeProvider;
import app.callbacks.MultiCallback;
import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;
import app.callbacks3.SwitchingCallback;
import app.habit.flags.HabitFlags;
import app.habit3.BaseCreateHabitPresenter;
import app.habit3.CreateHabitView;
import app.injection.ContinuationSubcomponentImpl;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponent;
import app.ui.dispatch.ContinuationAdapter;
import app.ui.shared.DisplayUtils;
import app.ui.shared.KeyboardUtils;
import picker.HmsPickerDialog;
import validation.Checks;

import com.squareup.picasso.Picasso;

import icons.HabitIconAdapter;
import icons.IconUnlockCallback;

import java.util.ArrayList;

import app.decoration.MixedActionDispatcher;

/**
 * Also acts as the listener for the duration picker and for taps in each page of the icon grid.
 */
public class CreateHabitFragment extends BaseFragment implements HmsPickerDialog.OnHmsSetListener, AdapterGridLayout.OnItemClickListener, CreateHabitView {
    public static final int DEFAULT_ZERO = 0;

    @BindView
    EditText habitNameEditText;
    @BindView
    ImageView addNewRitualNoteHelp;

    @BindView
    TextView habitDurationTextView;
    @BindView
    ForegroundLinearLayout habitDurationButton;

    @BindView
    ViewPager habitIconPager;
    @BindView
    CircleIndicator habitIconPagerIndicator;
    @BindView
    SettingsLinearLayout powerUpSection;
    /**
     * Created in onCreateView and attached to habitNameEditText; it is given this fragment.
     */
    public CreateHabitNameWatcher nameTextWatcher;
    @BindView
    ErrorLabelLayout habitNameErrorLayout;
    @BindView
    SettingsLinearLayout habitDurationView;
    @BindView
    EditText habitQuestionForNote;
    /**
     * Both are created in onCreateView and passed to the presenter's loadHabit or createHabit
     * call.
     */
    public MultiCallback queryLimit;
    public MixedActionDispatcher sortOrder;
    /**
     * Set in onCreate from the arguments: true when a habit id was given and false when a name was
     * given, so only one of habitId and habitName is filled.
     */
    public boolean editMode;
    public String habitId;
    public String habitName;
    public Picasso picasso;
    public AndroidPurchaseManager purchaseManager;
    public AnalyticsTracker logger;
    public BaseCreateHabitPresenter habitPresenter;

    /**
     * Null until the presenter calls showItems; the pager adapter, onItemClick and
     * showHabitReminder all read it.
     */
    public HabitIconAdapter iconAdapter;
    /**
     * Stays null when the host activity doesn't implement the interface, so each use checks for
     * null.
     */
    public HabitFormListener nameCheckListener;
    public FragmentAttachListener screenListener;
    public Unbinder butterKnifeUnbinder;

    /**
     * Walks the view tree depth first. Every view that isn't an EditText gets a
     * ScreenTouchListener, and every ViewGroup's children are visited too, so nested layouts are
     * covered while text fields keep their own touch handling.
     */
    private void attachHideKeyboardListener(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new ScreenTouchListener(this, 0));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachHideKeyboardListener(innerView);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Focus leaves the name field and the keyboard is hidden before the pick is handled.
        if (habitNameEditText.hasFocus()) {
            habitNameEditText.clearFocus();
            KeyboardUtils.hideKeyboard(getActivity());
        }

        // position indexes iconAdapter.items directly, and the chosen flags go to the presenter.
        HabitFlags habitFlags = iconAdapter.items.get(position);
        habitPresenter.setSuggestion(habitFlags);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as a listener only if it implements that interface.
        if (context instanceof HabitFormListener) {
            nameCheckListener = (HabitFormListener) context;
        }
        if (context instanceof FragmentAttachListener) {
            screenListener = (FragmentAttachListener) context;
        }
    }

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subcomponent is built from the host activity, so the activity must supply one; the
        // image loader, purchase manager, analytics tracker and presenter all come from it.
        ContinuationSubcomponentImpl DaggerOnCreate = ((ActivityComponent) ActivityComponentFactory.from(getActivity())).plus(new ContinuationAdapter(this));
        picasso = DaggerOnCreate.appComponent.picassoProvider.get();
        purchaseManager = DaggerOnCreate.activityComponent.purchaseManagerProvider.get();
        logger = DaggerOnCreate.appComponent.analyticsProvider.get();
        habitPresenter = DaggerOnCreate.activityComponent.cardModule.get();
        Bundle args = getArguments();
        // Arguments are required. 'habitName' is checked first, so if both keys are present the
        // fragment starts in create mode and ignores the id.
        Checks.checkNotNull(args, "getArguments()==null");
        if (args.containsKey("habitName")) {
            habitName = args.getString("habitName");
            editMode = false;
        } else if (args.containsKey("habitId")) {
            habitId = args.getString("habitId");
            editMode = true;
        } else {
            // Without either key the fragment can't tell which mode to use, so it fails at once.
            throw new IllegalStateException("At least [habitName] or [habitId] extra should be provided");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_habit, container, false);
        // Views are bound before the presenter is attached, since the presenter's callbacks write
        // to the bound fields.
        butterKnifeUnbinder = ButterKnife.a(view, this);
        habitPresenter.attachView(this);

        attachHideKeyboardListener(view);


        // The name field gets focus at once, and a follow-up action is posted on it after 200 ms.
        habitNameEditText.requestFocus();
        FragmentExtensionsKt.postDelayedOnView(this, habitNameEditText, 200L, new androidx.activity.j_2(this, 15));

        nameTextWatcher = new CreateHabitNameWatcher(this);

        // The duration row is shown and made clickable only when creating; in edit mode it keeps
        // its layout visibility.
        if (!editMode) {
            habitDurationView.setVisibility(View.VISIBLE);
            habitDurationButton.setOnClickListener(new ViewClickListener(this, 8));
        }

        addNewRitualNoteHelp.setOnClickListener(new ClickDispatcher(this, 7));

        HabitNoteTextWatcher noteTextWatcher = new HabitNoteTextWatcher(this);

        queryLimit = new MultiCallback(11);
        sortOrder = new MixedActionDispatcher(10);

        // Watchers are attached before the presenter is asked to load or create, so text that its
        // later callbacks set passes through them.
        habitQuestionForNote.addTextChangedListener(noteTextWatcher);
        habitNameEditText.addTextChangedListener(nameTextWatcher);

        // Edit mode loads the stored habit by id; create mode starts a new one from the given name
        // with TimeProvider.DEFAULT.
        if (editMode) {
            habitPresenter.loadHabit(queryLimit, sortOrder, habitId);
        } else {
            habitPresenter.createHabit(habitName, TimeProvider.DEFAULT, queryLimit, sortOrder);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and detaches from the presenter, the reverse of the setup in
        // onCreateView.
        butterKnifeUnbinder.unbind();
        habitPresenter.detachView(this);
    }
    //endregion

    //region expected by presenter
    @Override
    public void showHabitPreview(Habit habit) {
        String title;
        String subtitle = null;
        // If b2_2.v0 holds for the name, the title without a name is used and there is no
        // subtitle; otherwise the name becomes the subtitle.
        if (b2_2.v0(habit.getName())) {
            title = getActivity().getString(R.string.create_habit_hms_picker_title_without_habit_name);
        } else {
            title = getActivity().getString(R.string.create_habit_hms_picker_title_with_habit_name);
            subtitle = habit.getName();
        }

        createSetDurationDialog(title, subtitle).show();
    }

    @Override
    public void showMessage(String s) {
        // Logs the subscribe event, then opens the subscription dialog with the 'habit_icon'
        // source and passes s on to the IconUnlockCallback.
        logger.trackSphereSubscribe("CreateHabitFragment", "onItemClick");
        purchaseManager.showSubscribeDialog(getParentFragmentManager(), "habit_icon", new IconUnlockCallback(this, s));
    }

    @Override
    public void showHabitReminder(Habit habit, boolean hasPremium) {
        // Each field is written only when its text differs, because setText fires the attached
        // TextWatchers and moves the cursor; when the name is written, the cursor is then placed
        // after its last character.
        if (!habitDurationTextView.getText().toString().equals(ReminderHelper.formatDuration(getResources(), habit.get(Habit.countDownValue).intValue()))) {
            habitDurationTextView.setText(ReminderHelper.formatDuration(getResources(), habit.get(Habit.countDownValue).intValue()));
        }
        if (!habitNameEditText.getText().toString().equals(habit.getName())) {
            habitNameEditText.setText(habit.getName());
            habitNameEditText.setSelection(habit.getName().length());
        }

        if (!habitQuestionForNote.getText().toString().equals(habit.getNoteQuestion())) {
            habitQuestionForNote.setText(habit.getNoteQuestion());
            habitQuestionForNote.setSelection(habitQuestionForNote.getText().length());
        }

        // Without premium the power-up section is hidden; nothing here shows it again when
        // hasPremium is true.
        if (!hasPremium) {
            powerUpSection.setVisibility(View.GONE);
        }
        // mark the habit's current icon as selected
        String icon = habit.getIcon();
        // Only icons whose title equals the habit's icon stay selected, and a null icon leaves all
        // of them unselected. This needs showItems to have created iconAdapter.
        for (HabitFlags habitFlags : iconAdapter.items) {
            habitFlags.selected = habitFlags.title.equals(icon);
        }
        iconAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHabitDetails(Habit habit) {
        // getActivity() is null once the fragment is detached, and then nothing is recorded. The
        // host must be a CreateHabitActivity for the cast to succeed.
        CreateHabitActivity habitActivity = (CreateHabitActivity) getActivity();
        if (habitActivity != null) {
            String uid = habit.getUid();
            // resultIntent is created on demand and keeps any extras already on it. The habit's
            // uid goes in as 'habitId' before the activity finishes.
            if (habitActivity.resultIntent == null) {
                habitActivity.resultIntent = new Intent();
            }
            habitActivity.resultIntent.putExtra("habitId", uid);
            habitActivity.finish();
        }
    }

    @Override
    public void showItems(ArrayList<HabitFlags> items) {
        // A new icon adapter and a new pager adapter are made on every call, so page sizing starts
        // again from an unknown width.
        iconAdapter = new HabitIconAdapter(getActivity(), picasso, items);
        habitIconPager.setAdapter(new IconPagerAdapter());
    }

    @Override
    public void showPremiumUpsell() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setLoading(boolean showLoading) {
        // true marks the name as invalid: the host is told validation failed, and the 'name
        // exists' error is shown with focus on the field. false reports success and clears the
        // error.
        if (showLoading) {
            if (nameCheckListener != null) {
                nameCheckListener.onValidationChanged(null, null, false);
            }
            habitNameErrorLayout.setError(getResources().getString(R.string.create_habit_name_exists_error));
            habitNameEditText.requestFocus();
        } else {
            if (nameCheckListener != null) {
                nameCheckListener.onValidationChanged(null, null, true);
            }
            habitNameErrorLayout.clearError();
        }
    }

    @Override
    public String getScreenName2() {
        return "CreateHabitFragment";
    }
    //endregion

    //region Listeners
    @Override
    public void onTimeSet(int hours, int minutes, Object referrer) {
        // Converts picker hours and minutes to milliseconds; for example, 1 h 30 min gives
        // 3,600,000 + 1,800,000 = 5,400,000, which is both displayed and sent to the presenter.
        int hoursMillis = hours * 3600000;
        int minuteMillis = minutes * 60000;
        int totalMillis = hoursMillis + minuteMillis;
        habitDurationTextView.setText(ReminderHelper.formatDuration(getResources(), totalMillis));

        habitPresenter.setDuration(totalMillis);
    }
    //endregion

    private HmsPickerDialog createSetDurationDialog(String title, String subtitle) {
        // The subtitle is stored on the dialog and also pushed to its picker if the picker already
        // exists. selectedValue is cleared, and this fragment receives the chosen time through
        // onTimeSet.
        HmsPickerDialog pickerDialog = new HmsPickerDialog(getActivity());
        pickerDialog.setTitle(title);
        pickerDialog.subtitle = subtitle;
        HmsPicker picker = pickerDialog.picker;
        if (picker != null) {
            picker.setSubtitle(subtitle);
        }
        pickerDialog.selectedValue = null;
        pickerDialog.listener = this;
        return pickerDialog;
    }

    public static void hideKeyboard(CreateHabitFragment screen) {
        KeyboardUtils.showKeyboard(screen.getActivity(), screen.habitNameEditText);
    }

    @Override
    public String getScreenName() {
        return "CreateHabitFragment";
    }

    public final class IconPagerAdapter extends PagerAdapter {

        /**
         * -1 means the number of items per page isn't known yet; pageCount starts at 1 so one page
         * can be laid out and measured.
         */
        public int pageWidth = -1;
        public int pageCount = 1;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * The page count is the item count divided by the page width, rounded up, so 25 icons at
         * 12 per page give ceil(2.08) = 3 pages. A column-limited icon adapter gets half the width
         * as its column count; a width of 12 gives 6, matching the two rows set in
         * instantiateItem. The pager and the indicator are then refreshed.
         */
        public static void updatePageSize(IconPagerAdapter adapter, int pageWidth) {
            adapter.pageWidth = pageWidth;
            CreateHabitFragment outer = adapter.getOuter();
            adapter.pageCount = (int) Math.ceil(outer.iconAdapter.getCount() * 1.0f / adapter.pageWidth);
            HabitIconAdapter habitIconAdapter = outer.iconAdapter;
            if (habitIconAdapter.columnLimited) {
                habitIconAdapter.setColumnCount((int) Math.ceil(adapter.pageWidth / 2));
            }
            adapter.notifyDataSetChanged();
            outer.habitIconPagerIndicator.setViewPager(outer.habitIconPager);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AdapterGridLayout gridView = new AdapterGridLayout(getActivity());
            gridView.setNumRows(2);
            int iconSize = DisplayUtils.dpToPx(56);
            gridView.setColumnHeight(DisplayUtils.dpToPx(12) + iconSize);
            gridView.setColumnWidth(DisplayUtils.dpToPx(56));
            gridView.setHorizontalSpacing(DisplayUtils.dpToPx(10));
            gridView.setAdapter(getOuter().iconAdapter);
            gridView.setOnItemClickListener(CreateHabitFragment.this);
            // Before the width is known, the grid gets an after-layout callback. After that, each
            // page shows the adapter from position * pageWidth, so page 2 at 12 per page starts at
            // item 24.
            if (pageWidth == -1) {
                gridView.setAfterLayoutListner(new SwitchingCallback(this, 18));
            } else {
                gridView.setAdapterOffset(position * pageWidth);
            }
            container.addView(gridView);
            return gridView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is the grid view itself, and View doesn't override equals, so this is an
            // identity check.
            return view.equals(object);
        }

        private CreateHabitFragment getOuter() {
            return CreateHabitFragment.this;
        }
    }
}
