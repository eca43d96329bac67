/*
 * Shows and edits one ritual: its name, image, on/off switch, alarms, alarm style, ringtone and
 * whether it can be deleted. onCreate pulls dependencies from the injection components and reads
 * from the arguments which ritual to load. onCreateView binds the views, attaches this fragment to
 * the presenter and asks it to load the ritual by type, tag or id. The presenter answers through
 * the RoutineView callbacks (onRoutineLoaded, onItemsChanged, onRoutineUpdated), which fill the
 * views and set the activity result. User actions go back to the presenter, and the shared alarms
 * list is refilled in place so RitualAlarmAdapter shows the current alarms.
 */
package co.sylavik.app.ui.screen.editritual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.b2_2;

import alarm.analytics.AlarmModeAnalytics;
import alarm.AlarmStyle;
import app.animation.ReminderHelper;
import app.animation.RingtoneRegistry;
import app.animation.RitualAssetsHelper;
import app.analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.dialogs.RitualImageDialog;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.app.ui.views.ErrorLabelLayout;
import co.sylavik.app.ui.views.SettingsLinearLayout;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.app.ui.views.alarmstyle.AlarmStylesBlock;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.RingtoneTable;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.b0_2;
import com.linearlistview.LinearListView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.o_2;

import compat.ContextCompatHelper;

import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.state.LabelledEntry;

import kotlin.Unit;

import app.ui.dispatch.ContinuationAdapter;

import app.language.OnboardingState;

import app.clicks.RingtoneChooserDialog;

import app.ritual.defaults.RitualDefaultConfigRepository;

import app.routine.RoutineSyncBase;
import static app.routine.deletion.RoutineDeletionChecker.DISABLED;
import static app.routine.deletion.RoutineDeletionChecker.HIDDEN;
import static app.routine.deletion.RoutineDeletionChecker.SHOWN;
import app.routine.RoutineView;

import app.skill2.DravoVioData;

import app.storage.UserStorage;

import app.ui.shared.KeyboardUtils;

public class EditRitualFragment extends BaseFragment implements RoutineView,
        RitualAlarmAdapter.OnAlarmChangedListener,
        RitualAlarmAdapter.OnAlarmRemoveListener {
    /**
     * Used as the log tag and as the screen name in ImageDialogListener's premium analytics call.
     */
    static final String TAG = "EditRitualFragment";
    public static final int NONE = 0;

    //This is to get Ritual Id through Bundle
    public static final String BUNDLE_KEY_RITUAL_ID = "ritualId";
    //This is to get Ritual Type through Bundle
    public static final String BUNDLE_KEY_RITUAL_TYPE = "ritualType";
    //This is to get Ritual Tag through Bundle
    public static final String BUNDLE_KEY_RITUAL_TAG = "ritualTag";

    //Bundle
    public long ritualId;
    /**
     * Stays empty unless the arguments name a type; when present it takes priority over the tag
     * and the id in onCreateView.
     */
    public Optional<RitualType> ritualType = Optional.empty();
    /**
     * Null unless the arguments hold the tag key; it is used only when no type was given.
     */
    public String ritualTag;

    //ritualPresenter
    public RoutineSyncBase ritualPresenter;

    public UserStorage userStorage;
    public OnboardingState settings;

    public AnalyticsTracker analyticsTracker;
    public ReminderHelper timeFormatter;
    public RitualDefaultConfigRepository ritualDefaultConfigRepository;
    public Picasso picasso;
    public AlarmModeAnalytics ritualHelper;
    public AndroidPurchaseManager purchaseManager;

    /**
     * Kept so a purchase started from the image dialog can unlock the ringtones of an open
     * ringtone dialog; null until onLoadRingtones first runs.
     */
    public RingtoneChooserDialog backgroundController;
    /**
     * Kept so ImageDialogListener can refresh its premium images after a purchase; null until the
     * image button is first tapped.
     */
    public RitualImageDialog imageDialog;

    /**
     * Null until onRoutineLoaded. The name watcher and ImageDialogListener change this object in
     * place and then send it back through refreshRoutine.
     */
    public Ritual ritual;

    /**
     * The same list object is handed to alarmAdapter in onCreate. It is only ever cleared and
     * refilled, never replaced, and notifyDataSetChanged must follow each change.
     */
    public ArrayList<Alarm> alarms;

    public RitualAlarmAdapter alarmAdapter;
    /**
     * Ringtones offered by the ringtone dialog; taken from the loaded data.
     */
    public List<RingtoneTable> sounds;
    public List<LabelledEntry> options;

    @BindView(R.id.ritualSettingsView)
    View ritualSettingsView;

    @BindView(R.id.ritualImageButton)
    FrameLayout ritualImageButton;

    @BindView(R.id.ritualImageView)
    ImageView ritualImageView;

    //Alarm Section
    @BindView(R.id.alarms_container)
    SettingsLinearLayout alarmsContainer;
    @BindView(R.id.alarmStylesBlock)
    AlarmStylesBlock alarmStylesBlock;
    @BindView(R.id.list)
    LinearListView alarmList;
    @BindView(R.id.addAlarmButton)
    Button addAlarmButton;
    /**
     * Null until the first load. onCreateView hides the alarm sections only when an earlier load
     * already set it to false, for example when the view is created again while the fragment lives
     * on.
     */
    public Boolean alarmsEnabled;

    //Ritual Switch
    @BindView(R.id.ritualSwitch)
    SwitchCompat ritualSwitch;

    //Rename Section
    @BindView(R.id.ritualNameEditText)
    EditText ritualNameEditText;
    @BindView(R.id.ritualNameErrorLayout)
    ErrorLabelLayout ritualNameErrorLayout;

    //Delete Ritual Section
    @BindView(R.id.disable_ritual_delete_info_button)
    Button disableRitualDeleteInfoButton;
    @BindView(R.id.deleteRitualButton)
    Button deleteRitualButton;

    @BindView(R.id.ringInSilentModeCheckBox)
    CheckBox ringInSilentModeCheckBox;
    @BindView(R.id.sayHabitCheckBox)
    CheckBox sayHabitCheckBox;
    @BindView(R.id.sayHabitTextView)
    TextView sayHabitTextView;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public FragmentAttachListener ritualListener;
    public HabitFormListener updateListener;

    /**
     * Forwards user toggles to setAllItemsEnabled. It is detached whenever the switch is set from
     * code, so programmatic changes don't go back to the presenter.
     */
    public final CompoundButton.OnCheckedChangeListener switchListener =
            (compoundButton, checked) -> ritualPresenter.setAllItemsEnabled(checked);

    @Override
    public String getScreenName() {
        return "EditRitualFragment";
    }

    @Override
    public String getScreenName2() {
        return "EditRitualFragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each listener is set only when the host implements it. Otherwise it stays null, and the
        // header updates and premium marking that use it are skipped.
        if (context instanceof HabitFormListener) {
            updateListener = (HabitFormListener) context;
        }
        if (context instanceof FragmentAttachListener) {
            ritualListener = (FragmentAttachListener) context;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are taken from the app and activity components one by one
        ContinuationSubcomponentImpl appComponentAndActivityComponent = ((app.injection.ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        AppComponentImpl appComponent = appComponentAndActivityComponent.appComponent;
        picasso = appComponent.picassoProvider.get();
        userStorage = appComponent.userStorageProvider.get();
        ritualDefaultConfigRepository = appComponent.ritualConfigsProvider.get();
        ActivityComponentImpl activityComponent = appComponentAndActivityComponent.activityComponent;
        purchaseManager = activityComponent.purchaseManagerProvider.get();
        ritualPresenter = activityComponent.routinePresenterProvider.get();
        settings = appComponent.onboardingStateProvider.get();
        analyticsTracker = appComponent.analyticsProvider.get();
        timeFormatter = appComponent.reminderHelper();
        // A new AlarmModeAnalytics is built here around the app's analytics instance rather than
        // taken from a provider.
        ritualHelper = new AlarmModeAnalytics(appComponentAndActivityComponent.appComponent.analyticsProvider.get());

        // Without arguments, ritualId stays 0, ritualType stays empty and ritualTag stays null, so
        // onCreateView loads by id 0.
        if (getArguments() != null) {
            ritualId = getArguments().getLong(BUNDLE_KEY_RITUAL_ID);
            ritualType = Optional.ofNullable((RitualType) getArguments().getSerializable(BUNDLE_KEY_RITUAL_TYPE));
            if (getArguments().containsKey(BUNDLE_KEY_RITUAL_TAG)) {
                ritualTag = getArguments().getString(BUNDLE_KEY_RITUAL_TAG);
            }
        }

        alarms = new ArrayList<>();
        // This fragment serves as both the change and the remove listener; onAlarmChanged and
        // onAlarmRemoved forward each row action to the presenter.
        alarmAdapter = new RitualAlarmAdapter(alarms, this, this, timeFormatter);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ScrollView view = (ScrollView) inflater.inflate(R.layout.fragment_edit_ritual, container, false);
        unbinder = ButterKnife.a(view, this);

        // The presenter must be attached before the load calls at the end of this method so it has
        // a view to report to; it is detached in onDestroyView.
        ritualPresenter.attachView(this);
        // Walks the inflated tree once, so only the views that exist at this point get the
        // focus-clearing touch listener.
        attachTouchListeners(view);

        //Alarm
        alarmList.setAdapter(alarmAdapter);

        addAlarmButton.setOnClickListener(v -> ritualPresenter.addAlarm());
        // The style block's callbacks are Kotlin function types, so each lambda returns
        // Unit.INSTANCE.
        alarmStylesBlock.setRingtoneClickListener(() -> {
            onLoadRingtones();
            return Unit.INSTANCE;
        });
        alarmStylesBlock.setSayHabitCheckBoxListener(isChecked -> {
            ritualPresenter.updateSayNameOnAlarm(isChecked);
            return Unit.INSTANCE;
        });
        alarmStylesBlock.setRingInSilentModeCheckBoxListener(isChecked -> {
            ritualPresenter.updateForceSpeakerOnAlarm(isChecked);
            return Unit.INSTANCE;
        });
        alarmStylesBlock.setAlarmTypeUpdatedListener(alarmType -> { ritualPresenter.updateAlarmType(alarmType); return Unit.INSTANCE; });
        alarmStylesBlock.setRequestPermissionListener(alarmType -> { ritualPresenter.requestAlarmPermission(alarmType); return Unit.INSTANCE; });
        alarmStylesBlock.setOnInfoClickListener(() -> { ritualPresenter.showAlarmModeInfo(); return Unit.INSTANCE; });
        deleteRitualButton.setOnClickListener(v -> ritualPresenter.deleteRitual());
        ritualImageButton.setOnClickListener(v -> showImageDialog());

        if (alarmsEnabled != null && !alarmsEnabled) {
            alarmsContainer.setVisibility(View.GONE);
            alarmStylesBlock.setVisibility(View.GONE);
        }

        // The ringtone titles, the default ringtone name and the ritual image list are built here
        // and passed to whichever load call runs.
        b0_2<String, String> ringtoneTitles = RingtoneRegistry.getRingtoneTitles(requireContext());

        final String ringtoneDefaultSylaVik = getString(R.string.ringtone_the_fabulous);

        final ArrayList<LabelledEntry> imageIds = RitualAssetsHelper.createList();
        // Type wins over tag, and tag over id. For example, arguments that carry both a type and a
        // tag load by type.
        if (ritualType.isPresent()) {
            ritualPresenter.loadRoutinesByType(ritualType.get(), imageIds, ringtoneTitles, ringtoneDefaultSylaVik);
        } else if (ritualTag != null) {
            ritualPresenter.loadRoutineByName(ritualTag, imageIds, ringtoneTitles, ringtoneDefaultSylaVik);
        } else {
            ritualPresenter.loadRoutineById(ritualId, imageIds, ringtoneTitles, ringtoneDefaultSylaVik);
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No style is chosen until the ritual has loaded.
        if (ritual == null) {
            return;
        }
        // Request code 0 selects the half-screen style, 1 the full-screen style
        if (!settings.isAlarmStylesEnabled()) {
            // While alarm styles are off in the onboarding settings, SIMPLE is chosen whatever the
            // request code.
            alarmStylesBlock.selectAlarmStyle(AlarmStyle.SIMPLE);
        } else if (requestCode == 0) {
            alarmStylesBlock.selectAlarmStyle(AlarmStyle.HALF_SCREEN);

        } else if (requestCode == 1) {
            alarmStylesBlock.selectAlarmStyle(AlarmStyle.FULL_SCREEN);
        } else {
            // Codes other than 0 and 1 leave the style as it is and are only logged.
            Ln.e(TAG, "wrong request code on activity result: " + requestCode);
        }

    }

    /**
     * The dialog gets the current image URL only once the ritual has loaded. Its choice comes back
     * through ImageDialogListener.onImageSelected.
     */
    private void showImageDialog() {
        imageDialog = new RitualImageDialog();
        Bundle args = new Bundle();
        if (ritual != null) {
            args.putString("imageUrl", ritual.getImage());
        }
        imageDialog.setArguments(args);
        imageDialog.setListener(new ImageDialogListener(this));
        imageDialog.show(getParentFragmentManager(), "Image");
    }

    /**
     * A touch on any view other than an EditText drops focus from the name field and hides the
     * keyboard. The listener returns false, so the touch is not consumed and the view still
     * handles it. ViewGroups get the listener too, and then each of their children is visited
     * recursively.
     */
    public final void attachTouchListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                clearNameFocus(this);
                return false;
            });
        }

        // If a layout container, iterate over children
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }

    /**
     * Does nothing unless the name field has focus, so ordinary touches leave the keyboard alone.
     */
    public static void clearNameFocus(EditRitualFragment fragment) {
        if (fragment.ritualNameEditText.hasFocus()) {
            fragment.ritualNameEditText.clearFocus();
            KeyboardUtils.hideKeyboard(fragment.getActivity());
        }
    }

    /**
     * Returns Unit.INSTANCE so it fits a Kotlin Unit-returning callback.
     */
    public static Unit resetAlarmStyleToSimple(EditRitualFragment fragment) {
        fragment.alarmStylesBlock.setAlarmStyle(AlarmStyle.SIMPLE);
        return Unit.INSTANCE;
    }

    @Override
    public void showRoutine() {
        // Before the ritual has loaded there is nothing to send back, so the call does nothing.
        if (ritual != null) {
            ritualPresenter.refreshRoutine(ritual);
        }
    }

    @Override
    public void onRoutineLoaded(DravoVioData context) {
        // The loaded data is read field by field: dravoVio is the ritual, items the alarms,
        // visible whether the alarm sections show, entries the options, tags the ringtones, locked
        // the switch state, name is passed to the style block, sortOrder picks the delete-button
        // mode and completed controls the settings section.
        this.ritual = context.dravoVio;

        alarms.clear();
        alarms.addAll(context.items);
        alarmsEnabled = context.visible;
        options = context.entries;
        sounds = context.tags;
        alarmAdapter.notifyDataSetChanged();

        // The listener is attached after the initial state is set, so loading doesn't trigger
        // setAllItemsEnabled.
        ritualSwitch.setChecked(context.locked);
        ritualSwitch.setOnCheckedChangeListener(switchListener);

        // The stored name is set before the watcher is added, so filling it in does not send a
        // rename.
        ritualNameEditText.setText(ritual.getName());
        ritualNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ritualNameErrorLayout.clearError();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ritualNameErrorLayout.clearError();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is checked after trimming but stored untrimmed.
                String name = ritualNameEditText.getText().toString();
                if (!b2_2.v0(name.trim())) {
                    ritualNameErrorLayout.clearError();
                    // renamedRitual is the same object as ritual, so the fragment's ritual is
                    // renamed in place before it goes to refreshRoutine.
                    Ritual renamedRitual = ritual;
                    renamedRitual.set(Ritual.NAME, name);
                    ritualPresenter.refreshRoutine(renamedRitual);
                } else {
                    ritualNameErrorLayout.setError(getResources().getString(R.string.edit_ritual_name_empty_error));
                    ritualNameEditText.requestFocus();
                }
            }
        });

        alarmStylesBlock.bindRitual(ritual, context.name);
        // The delete section has three modes. Any other value is reported through
        // RuntimeAssert.crashInDebug and changes no view.
        switch (context.sortOrder) {
            case HIDDEN:
                deleteRitualButton.setVisibility(View.GONE);
                break;
            case SHOWN:
                deleteRitualButton.setVisibility(View.VISIBLE);
                break;
            case DISABLED:
                // In this mode the button stays visible but is disabled and drawn grey, and an
                // info button opens a dialog with the disabled-delete text.
                deleteRitualButton.setEnabled(false);
                ViewUtils.setTintColor(ContextCompatHelper.getColor(requireContext(), R.color.alto), deleteRitualButton);
                deleteRitualButton.setTextColor(ContextCompatHelper.getColor(requireContext(), R.color.warm_grey_six));

                Drawable infoButtonDrawable = ViewUtils.getTintedDrawable(getActivity(), R.drawable.ic_info, R.color.lipstick);

                disableRitualDeleteInfoButton.setCompoundDrawablesWithIntrinsicBounds(infoButtonDrawable, null, null, null);
                disableRitualDeleteInfoButton.setVisibility(View.VISIBLE);
                disableRitualDeleteInfoButton.setOnClickListener(v -> new AlertDialog.Builder(v.getContext())
                        .setTitle(R.string.disable_delete_ritual_text)
                        .setMessage(R.string.disable_delete_ritual_content_description)
                        .setPositiveButton(android.R.string.ok, null)
                        .show());
                break;
            default:
                RuntimeAssert.crashInDebug("unknown type of removeRitualButtonMode:" + context.sortOrder);
        }

        // This only hides; nothing in this class shows these sections again once they are hidden.
        if (!alarmsEnabled) {
            //Hide the full alarm container, and the alarm styles block
            alarmsContainer.setVisibility(View.GONE);
            alarmStylesBlock.setVisibility(View.GONE);
        }

        //Load ritual image
        o_2 request = picasso.i(ritual.getImage());
        request.d = true;
        request.a();
        request.j(ritualImageView, null);

        if (updateListener != null) {
            updateListener.updateHeader(ritual.getName(), ritual.getImage(), context.locked);
        }

        // Shown only when the loaded data's completed flag is true.
        ritualSettingsView.setVisibility(context.completed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRoutineUpdated(Ritual ritual, boolean isChecked) {
        if (updateListener != null) {
            updateListener.updateHeader(ritual.getName(), ritual.getImage(), isChecked);
        }
        // A deleted ritual closes the screen with RESULT_OK and the "ritualDeleted" extra.
        // Otherwise only RESULT_OK is set and the screen stays open.
        if (ritual.get(Ritual.IS_DELETED)) {
            final Intent data = new Intent();
            data.putExtra("ritualDeleted", true);
            requireActivity().setResult(Activity.RESULT_OK, data);
            requireActivity().finish();
        } else {
            requireActivity()
                    .setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onItemsChanged(ArrayList<Alarm> items, boolean isChecked) {
        alarms.clear();
        alarms.addAll(items);
        alarmAdapter.notifyDataSetChanged();
        // The listener is removed while the switch is synced, so the change doesn't call
        // setAllItemsEnabled again.
        if (ritualSwitch.isChecked() != isChecked) {
            ritualSwitch.setOnCheckedChangeListener(null);
            ritualSwitch.setChecked(isChecked);
            ritualSwitch.setOnCheckedChangeListener(switchListener);
        }

        if (updateListener != null) {
            updateListener.updateHeader(ritual.getName(), ritual.getImage(), isChecked);
        }

        // Every alarm change sets RESULT_OK, so the screen that opened this one gets OK once this
        // one finishes.
        requireActivity().setResult(Activity.RESULT_OK);
    }

    private void onLoadRingtones() {
        // Kept in a field so a premium purchase can unlock the dialog's ringtones.
        // The dialog's written form: the current alarm sound checked, the extra sounds locked
        // unless premium; RitualRingtoneCallback stores the pick on the ritual.
        backgroundController = new RingtoneChooserDialog(requireActivity(), ritual.getAlarmFileName(),
                new RitualRingtoneCallback(this), sounds, userStorage.isPremium());
        backgroundController.show();
    }

    @Override
    public void close() {
        requireActivity().finish();
    }

    /**
     * A time picker starting at the default time of the ritual's type, as the create-ritual screen
     * shows it; the picked time is saved as a new alarm of the ritual.
     */
    @Override
    public void showAddAlarm() {
        // Without a loaded ritual there is no type to take a default time from, so no picker
        // opens.
        if (ritual == null) {
            return;
        }
        defaults.DefaultValues reminderTime = ritualDefaultConfigRepository.getDefaultRitualTime(ritual.getType());
        boolean is24Format = timeFormatter.is24HourFormat();
        timepicker.TimePickerDialog timePicker = new timepicker.TimePickerDialog(requireActivity());
        timePicker.is24Hour = is24Format;
        timePicker.hour = reminderTime.hour;
        timePicker.minute = reminderTime.minute;
        // The layout is updated only if it already exists; the plain fields are set either way.
        if (timePicker.timePickerLayout != null) {
            timePicker.timePickerLayout.set24Hour(is24Format);
            timePicker.timePickerLayout.setHour(reminderTime.hour);
            timePicker.timePickerLayout.setMinute(reminderTime.minute);
        }
        timePicker.setTitleText(null);
        timePicker.setOnTimeSetListener((hourOfDay, minute) -> {
            Alarm alarm = new Alarm();
            alarm.setRitual(ritual);
            alarm.setReminderType(co.sylavik.shared.data.enums.ReminderType.ALARM);
            alarm.setTime(hourOfDay, minute, 69905);
            ritualPresenter.saveItem(alarm);
        });
        timePicker.show();
    }

    /**
     * Opens the system setting that lets this app draw over others; the request code (0 half
     * screen, 1 full screen) brings the style back in onActivityResult.
     */
    @Override
    public void requestAlarmPermission(co.sylavik.shared.data.enums.AlarmType alarmType) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse("package:" + requireContext().getPackageName()));
        // Any type other than HALF_SCREEN uses request code 1.
        startActivityForResult(intent, alarmType == co.sylavik.shared.data.enums.AlarmType.HALF_SCREEN ? 0 : 1);
    }

    @Override
    public void showAlarmModeInfo() {
        info.InfoClickListener.showAlarmModeInfo(requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound first and the presenter is detached after; the matching attachView
        // call is in onCreateView.
        unbinder.unbind();
        ritualPresenter.detachView(this);
    }

    @Override
    public void onAlarmChanged(Alarm alarm) {
        // Called by RitualAlarmAdapter after a day toggle; the alarm passed already holds the new
        // days mask.
        ritualPresenter.updateItem(alarm);
    }

    @Override
    public void onAlarmRemoved(Alarm alarm) {
        // Called by a row's remove button, which is shown only while more than one alarm is
        // listed.
        ritualPresenter.deleteItem(alarm);
    }


}
