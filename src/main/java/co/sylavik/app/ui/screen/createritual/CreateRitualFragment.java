/*
 * Builds the form for a brand-new CUSTOM ritual. onCreate pulls dependencies from the activity
 * component and prepares an unsaved Ritual with default settings, plus an empty alarm list shared
 * with the list adapter. onCreateView binds the views, attaches this fragment to the presenter,
 * wires the alarm style block and the name field, then asks the presenter to sync the ritual. The
 * RitualView callbacks carry the flow on: onRitualsSynced decides whether alarms are shown and
 * seeds a default alarm, and onRitualSaved passes the stored ritual to the host activity. Every
 * change to the alarm list is followed by notifyDataSetChanged so the list view stays in step.
 */
package co.sylavik.app.ui.screen.createritual;

import app.camera.impl.StringFormatter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ritual.RitualView;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.dialogs.RitualImageDialog;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.app.ui.screen.alarm.LambdaDispatcher;
import co.sylavik.app.ui.screen.editritual.RitualAlarmAdapter;
import co.sylavik.app.ui.views.ErrorLabelLayout;
import co.sylavik.app.ui.views.SettingsLinearLayout;
import co.sylavik.app.ui.views.alarmstyle.AlarmStylesBlock;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.RingtoneTable;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;

import app.analytics.AnalyticsTracker;
import app.animation.RingtoneRegistry;
import app.animation.ReminderHelper;
import app.animation.RitualAssetsHelper;
import app.clicks.ActionClickListener;
import app.clicks.ClickDispatcher;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import app.language.OnboardingState;
import app.ritual.BaseRitualPresenter;
import app.ritual.defaults.RitualDefaultConfigRepository;
import remoteconfig.RemoteConfig;
import app.storage.UserStorage;
import app.state.LabelledEntry;
import app.ui.dispatch.ContinuationAdapter;
import app.ui.shared.KeyboardUtils;
import alarm.analytics.AlarmModeAnalytics;

import com.google.common.collect.b0_2;
import com.linearlistview.LinearListView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import alarm.AlarmStyle;

import ritualcreation.AlarmTypeUpdateListener;
import ritualcreation.RitualCreatedListener;
import ritualcreation.RequestPermissionListener;
import ritualcreation.SayHabitCheckListener;

import kotlin.Unit;

import info.InfoClickListener;

import org.joda.time.DateTime;

import timepicker.TimePickerDialog;

import touch.TouchListener;

import ringtone.RingtoneResolver;

import defaults.DefaultValues;

import app.time.Clock2;

import java.util.ArrayList;
import java.util.List;

public class CreateRitualFragment extends BaseFragment implements RitualAlarmAdapter.OnAlarmChangedListener, RitualView, RitualAlarmAdapter.OnAlarmRemoveListener {
    public static final String TAG = "CreateRitualFragment";
    public static final int DEFAULT_VALUE = 0;
    public Unbinder unbinder;

    @BindView SettingsLinearLayout alarmsContainer;
    @BindView Button addAlarmButton;
    @BindView LinearListView alarmList;
    @BindView EditText ritualNameEditText;
    @BindView FrameLayout ritualImageButton;
    @BindView SwitchCompat ritualSwitch;
    @BindView ImageView ritualImageView;
    @BindView AlarmStylesBlock alarmStylesBlock;
    @BindView ErrorLabelLayout ritualNameErrorLayout;
    public Picasso picasso;
    public UserStorage userStorage;
    public AndroidPurchaseManager purchaseManager;
    public RemoteConfig remoteConfig;
    public RitualDefaultConfigRepository defaultConfigRepository;
    public BaseRitualPresenter ritualPresenter;
    public AnalyticsTracker analyticsTracker;
    public ReminderHelper timeFormatter;
    public RingtoneResolver alarmTypeProvider;
    public OnboardingState onboardingState;
    public FragmentAttachListener activityListener;
    /**
     * Receives done-button updates from the name watcher; it is set in onAttach only when the
     * context implements HabitFormListener, so it may be null.
     */
    public HabitFormListener ringtoneListener;

    public List<LabelledEntry> syncedEntries;
    public Ritual ritual;
    public List<RingtoneTable> ringtoneTables;
    /**
     * Owned here and passed to alarmAdapter by reference, so adding or removing entries changes
     * what the list shows once the adapter is notified.
     */
    public ArrayList<Alarm> alarms;
    /**
     * Stays null until the first sync, which lets onCreateView tell "not synced yet" apart from
     * "synced with no alarms".
     */
    public Boolean hasAlarms;
    public RitualAlarmAdapter alarmAdapter;
    public AlarmModeAnalytics alarmModeAnalytics;

    /**
     * Read only by the premium success callbacks, which null-check it before refreshing an open
     * image picker.
     */
    public RitualImageDialog imageDialog;


    @Override
    public final void onAlarmChanged(Alarm alarm) {
    }

    @Override
    public final void onRitualsSynced(String alarmTypeChosen, List syncedEntries, List ringtoneTables, boolean hasAlarms) {
        this.syncedEntries = syncedEntries;
        this.hasAlarms = hasAlarms;
        this.ringtoneTables = ringtoneTables;
        // Rebinds the style block with the alarm type chosen during sync, replacing the empty type
        // bound in onCreateView.
        alarmStylesBlock.bindRitual(ritual, alarmTypeChosen);
        // With no alarms, both the alarm list and the style block are hidden and no default alarm
        // is added.
        if (!hasAlarms) {
            alarmsContainer.setVisibility(View.GONE);
            alarmStylesBlock.setVisibility(View.GONE);
        } else if (alarms.isEmpty()) {
            // Adds the default alarm only while the list is still empty, so a repeated sync keeps the existing alarms.
            final DefaultValues ritualTime = defaultConfigRepository.getDefaultRitualTime(RitualType.CUSTOM);
            Alarm alarm = new Alarm();
            alarm.setRitual(ritual);
            alarm.setReminderType(ReminderType.ALARM);
            // Uses the configured default hour and minute for the CUSTOM type, with the same third
            // argument that alarms added from the time picker get.
            alarm.setTime(ritualTime.hour, ritualTime.minute, 69905);
            alarms.add(alarm);
            alarmAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final String getScreenName2() {
        return TAG;
    }

    @Override
    public final void onRitualSaved(Ritual ritual) {
        if (ritualListener != null) {
            ritualListener.onRitualCreated(ritual);
        }
    }

    @Override
    public final String getScreenName() {
        return TAG;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every result regardless of resultCode, so the style is reapplied even if the
        // permission screen was left without granting.
        ifPossibleSelectAlarmStyle(requestCode);
    }

    private void ifPossibleSelectAlarmStyle(int requestCode) {
        // Without alarm permission the style falls back to SIMPLE whatever the request code. With
        // permission, code 0 selects HALF_SCREEN, code 1 selects FULL_SCREEN, and any other code,
        // such as 2, only logs an error and leaves the style as it was.
        if (!onboardingState.isAlarmPermissionGranted()) {
            alarmStylesBlock.selectAlarmStyle(AlarmStyle.SIMPLE);
            return;
        }
        if (requestCode == 0) {
            alarmStylesBlock.selectAlarmStyle(AlarmStyle.HALF_SCREEN);
        } else if (requestCode == 1) {
            alarmStylesBlock.selectAlarmStyle(AlarmStyle.FULL_SCREEN);
        } else {
            Ln.e(TAG, StringFormatter.concat("wrong request code on activity result: ", requestCode));
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // Each listener is set only when the context implements its interface, so a host that
        // lacks one leaves that field null and the matching calls are skipped;
        // CreateRitualActivity implements all three.
        if (activity instanceof FragmentAttachListener) {
            this.activityListener = (FragmentAttachListener) activity;
        }
        if (activity instanceof HabitFormListener) {
            this.ringtoneListener = (HabitFormListener) activity;
        }
        if (activity instanceof RitualCreatedListener) {
            this.ritualListener = (RitualCreatedListener) activity;
        }
    }

    public RitualCreatedListener ritualListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies come from a subcomponent built on the activity's component, with this
        // fragment wrapped in a ContinuationAdapter. They must be set here, before onCreateView
        // uses the presenter, Picasso and the config.
        ActivityComponent activityComponent = (ActivityComponent) ActivityComponentFactory.from(getActivity());
        ContinuationSubcomponentImpl componentPair = activityComponent.plus(new ContinuationAdapter(this));
        AppComponentImpl appComponent = componentPair.appComponent;
        picasso = appComponent.picassoProvider.get();
        userStorage = appComponent.userStorageProvider.get();
        ActivityComponentImpl activityComponentImpl = componentPair.activityComponent;
        purchaseManager = activityComponentImpl.purchaseManagerProvider.get();
        remoteConfig = appComponent.remoteConfig();
        defaultConfigRepository = appComponent.ritualConfigsProvider.get();
        ritualPresenter = activityComponentImpl.ritualPresenterProvider.get();
        analyticsTracker = appComponent.analyticsProvider.get();
        timeFormatter = appComponent.reminderHelper();
        alarmTypeProvider = appComponent.alarmTypesProvider.get();
        onboardingState = appComponent.onboardingStateProvider.get();

        // Built on the same analytics provider; the activity calls this tracker just before it
        // submits the ritual.
        alarmModeAnalytics = new AlarmModeAnalytics(componentPair.appComponent.analyticsProvider.get());

        // Both timestamps take one instant, so a new ritual starts with equal created and updated
        // times.
        final DateTime now = Clock2.now();
        ritual = new Ritual();
        ritual.setCreatedAt(now);
        ritual.setUpdatedAt(now);
        ritual.setType(RitualType.CUSTOM);
        ritual.setAlarmType(alarmTypeProvider.getAlarmType());
        // Falls back to false when remote config has no value for this key.
        final Boolean ringInSilentMode = remoteConfig.getBoolean("config_ring_silent_mode_value", Boolean.FALSE);
        ritual.set(Ritual.RING_IN_SILENT_MODE, ringInSilentMode);
        ritual.set(Ritual.ACTIVATE_VOICE_ALARM, Boolean.FALSE);
        final String alarmFileName = RingtoneResolver.getRingtoneName(RitualType.CUSTOM);
        ritual.set(Ritual.ALARM_FILE_NAME, alarmFileName);
        // Header image depends on the ritual type
        final String headerImage;
        // The switch is on the CUSTOM constant, so it takes the default branch and the header is
        // the morning image.
        switch (RitualType.CUSTOM) {
            case AFTERNOON:
                headerImage = "ritualHeader://afternoon";
                break;
            case EVENING:
                headerImage = "ritualHeader://evening";
                break;
            default:
                headerImage = "ritualHeader://morning";
                break;
        }
        ritual.set(Ritual.IMAGE, headerImage);

        // Created before any view exists, so the list and adapter stay on this fragment instance
        // across onDestroyView and a later onCreateView.
        alarms = new ArrayList<>();
        alarmAdapter = new RitualAlarmAdapter(alarms, this, this, timeFormatter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView rootView = (ScrollView) inflater.inflate(R.layout.fragment_create_ritual, container, false);

        unbinder = ButterKnife.a(rootView, this);
        // Paired with detachView in onDestroyView.
        ritualPresenter.attachView(this);
        // Walks the whole inflated tree; see attachTouchListeners for which views get the handler.
        attachTouchListeners(rootView);

        alarmList.setAdapter(alarmAdapter);
        addAlarmButton.setOnClickListener(new ActionClickListener(this, 10));
        alarmStylesBlock.setRingtoneClickListener(new androidx.activity.c_2(this, 2));
        alarmStylesBlock.setSayHabitCheckBoxListener(new SayHabitCheckListener(this, 0));
        alarmStylesBlock.setRingInSilentModeCheckBoxListener(new LambdaDispatcher(this, 1));
        alarmStylesBlock.setAlarmTypeUpdatedListener(new AlarmTypeUpdateListener(this, 0));
        alarmStylesBlock.setRequestPermissionListener(new RequestPermissionListener(this, 0));
        alarmStylesBlock.setOnInfoClickListener(new InfoClickListener(this, 2));
        // Bound with an empty alarm type at first; onRitualsSynced rebinds it with the chosen
        // type.
        alarmStylesBlock.bindRitual(ritual, "");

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
                // Only the trimmed text is checked, but the untrimmed title is stored, so "  Run "
                // is saved with its spaces.
                final String title = ritualNameEditText.getText().toString();
                if (!b2_2.v0(title.trim())) {
                    ritualNameErrorLayout.clearError();
                    ritual.set(Ritual.NAME, title);
                    if (ringtoneListener != null) {
                        ringtoneListener.updateDoneEnabled(title, null, true /* enabled*/);
                    }
                } else {
                    // Blank input shows the error and disables done, but leaves the previous name
                    // in the ritual.
                    ritualNameErrorLayout.setError(getResources().getString(R.string.edit_ritual_name_empty_error));
                    ritualNameEditText.requestFocus();
                    if (ringtoneListener != null) {
                        ringtoneListener.updateDoneEnabled("" /* empty*/, null, false /* disabled*/);
                    }
                }
            }
        });

        ritualImageButton.setOnClickListener(new ClickDispatcher(this, 9));

        ritualSwitch.setVisibility(View.GONE);

        // Covers a view rebuilt after a sync has already reported no alarms; while hasAlarms is
        // still null, nothing is hidden yet.
        if (hasAlarms != null && !hasAlarms) {
            alarmsContainer.setVisibility(View.GONE);
            alarmStylesBlock.setVisibility(View.GONE);
        }

        RequestCreator request = picasso.load(ritual.getImage());
        request.d = true;
        request.a();
        request.into(ritualImageView, null);

        b0_2<String, String> allRingtones = RingtoneRegistry.getRingtoneTitles(requireContext());
        final String defaultValue = getString(R.string.ringtone_the_fabulous);
        ArrayList ringtoneTables = RitualAssetsHelper.getRingtoneUris();
        // Starts the sync for the unsaved ritual with the ringtone uris, the registry's title map
        // and the default ringtone title.
        ritualPresenter.syncRitual(ritual, ringtoneTables, allRingtones, defaultValue);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views first, then detaches from the presenter attached in
        // onCreateView.
        unbinder.a();
        ritualPresenter.detachView(this);
    }

    /**
     * Returns Unit.INSTANCE so it can serve as a function that yields Unit.
     */
    public static Unit selectSimpleAlarmStyle(CreateRitualFragment fragment) {
        fragment.alarmStylesBlock.setAlarmStyle(AlarmStyle.SIMPLE);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing unless the name field has focus; otherwise it drops the focus and hides the
     * keyboard.
     */
    public static void clearNameFocus(CreateRitualFragment fragment) {
        if (fragment.ritualNameEditText.hasFocus()) {
            fragment.ritualNameEditText.clearFocus();
            KeyboardUtils.hideKeyboard(fragment.getActivity());
        }
    }

    @Override
    public final void onAlarmRemoved(Alarm alarm) {
        // Removes the first element equal to the given alarm, then refreshes the list.
        alarms.remove(alarm);
        alarmAdapter.notifyDataSetChanged();
    }

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Recurses through the tree: every view except an EditText gets a TouchListener, containers
     * included. For a ScrollView holding a layout with a button and the name field, the
     * ScrollView, the layout and the button each get one, while the name field does not.
     */
    public final void attachTouchListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new TouchListener(this, 2));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }

    /**
     * The add-alarm picker's time (app.clicks.ActionClickListener 10): the new ritual gets one more
     * alarm at that time, built as onRitualsSynced builds the first one.
     */
    public static final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public final CreateRitualFragment fragment;

        public TimeSetListener(CreateRitualFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Appends without checking for duplicates, so picking 07:30 twice gives two alarms at
         * 07:30.
         */
        @Override
        public void onTimeSet(int hourOfDay, int minute) {
            Alarm alarm = new Alarm();
            alarm.setRitual(fragment.ritual);
            alarm.setReminderType(ReminderType.ALARM);
            alarm.setTime(hourOfDay, minute, 69905);
            fragment.alarms.add(alarm);
            fragment.alarmAdapter.notifyDataSetChanged();
        }
    }
}
