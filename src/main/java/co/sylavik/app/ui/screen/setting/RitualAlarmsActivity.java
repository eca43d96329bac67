/*
 * Lets the user switch reminders on or off per ritual. The activity supplies a toolbar and, on a
 * first start, adds AlarmsPreferenceFragment, which builds one checkbox per ritual, sorted by
 * AlarmComparator and checked when the ritual has an active alarm. When a checkbox changes, the
 * fragment maps it back to its ritual by position in the sorted list, enables or disables all of
 * that ritual's alarms, reschedules each through ReminderManager and sets the activity result to
 * OK.
 */
package co.sylavik.app.ui.screen.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.injection.AppComponentImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.dispatch.ContinuationAdapter;

import app.dailycheck2.ReminderManager;

import app.repository.AlarmStore;
import app.repository.RitualRepository;

public class RitualAlarmsActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent component;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ritual_notification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().w(getString(R.string.ritual_notification_title));
        getSupportActionBar().n(true);

        // Skipped after recreation, because the fragment manager restores the existing preference
        // fragment itself.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord fragmentTransaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
            fragmentTransaction.doAddOp(R.id.container, new AlarmsPreferenceFragment(), null, 1);
            fragmentTransaction.i();
        }
    }

    @Override
    public final String getScreenName() {
        return RitualAlarmsActivity.class.getSimpleName();
    }

    @Override
    public final void setupActivityComponent() {
        if (component == null) {
            component = ActivityComponentFactory.create(this);
            component.injectRitualAlarmsActivity(this);
        }
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return component;
    }

    /**
     * The rituals list must keep the same order as the checkboxes, since change events look
     * rituals up by position.
     */
    public static class AlarmsPreferenceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
        public RitualRepository ritualRepository;
        public ReminderManager alarmScheduler;
        public AlarmStore alarmRepository;

        public final AlarmComparator comparator = new AlarmComparator();
        public ArrayList<Ritual> rituals;

        @Override
        public final void J5() {
            // The repositories come from the app component reached through the host activity's
            // component, and must be fetched before the ritual list below is loaded.
            AppComponentImpl appComponent = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                    .plus(new ContinuationAdapter(this)).appComponent;
            this.ritualRepository = appComponent.ritualRepositoryProvider.get();
            this.alarmScheduler = appComponent.reminderManagerProvider.get();
            alarmRepository = appComponent.alarmRepositoryProvider.get();

            final Context context = c.a;

            final PreferenceScreen preferenceScreen = new PreferenceScreen(context, null);
            preferenceScreen.n(c);

            rituals = ritualRepository.findAllRituals(false);
            // Sorting before the loop sets the order that both the checkboxes and the rituals list
            // share.
            Collections.sort(rituals, comparator);

            int keyIndex = 0;
            for (Ritual ritual : rituals) {
                boolean hasAlarm = alarmRepository.hasActiveAlarm(ritual);
                // The key is the ritual's row id written in decimal, so checkbox keys are distinct
                // as long as row ids are.
                String key = Long.toString(ritual.getRowIdValue());

                CheckBoxPreference pref = new CheckBoxPreference(context, null);
                String title = ritual.getName();
                // only notify listeners when the title actually changes
                if (title == null && pref.j != null || title != null && !title.equals(pref.j)) {
                    pref.j = title;
                    pref.k();
                }
                pref.C(hasAlarm);
                // keyIndex counts up from 0, so the third ritual in sorted order gets 2, and y
                // later reads that same value back as the index into rituals.
                int order = keyIndex++;
                if (order != pref.i) {
                    pref.i = order;
                    // reorder changed: let the adapter resync its list
                    Preference.OnPreferenceChangeInternalListener listener = pref.I;
                    if (listener != null) {
                        PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) listener;
                        Handler handler = adapter.n;
                        Runnable syncRunnable = adapter.p;
                        // Removing the runnable before posting it keeps at most one resync queued,
                        // however many preferences change order in one pass.
                        handler.removeCallbacks(syncRunnable);
                        handler.post(syncRunnable);
                    }
                }
                pref.g = this;
                pref.n = key;
                if (pref.t && TextUtils.isEmpty(key)) {
                    if (TextUtils.isEmpty(pref.n)) {
                        throw new IllegalStateException("Preference does not have a key assigned.");
                    }
                    pref.t = true;
                }

                preferenceScreen.C(pref);
            }

            // The screen is handed over only after every checkbox has been added.
            N5(preferenceScreen);
        }

        @Override
        public final boolean y(Preference preference, Serializable newValue) {
            if (preference instanceof CheckBoxPreference) {
                boolean hasAlarm = (Boolean) newValue;
                Ritual ritual = rituals.get(preference.i);
                ArrayList<Alarm> ritualAlarms = alarmRepository.findAlarms(ritual);
                if (!ritualAlarms.isEmpty()) {
                    // Each alarm of the ritual gets the new enabled flag and is rescheduled from
                    // the current time; a ritual with no alarms changes nothing here but still
                    // sets the OK result.
                    for (Alarm ritualAlarm : ritualAlarms) {
                        ritualAlarm.setEnabled(hasAlarm);
                        alarmScheduler.rescheduleFromNow(ritualAlarm, ritual);
                    }
                }
                getActivity().setResult(Activity.RESULT_OK);
                return true;
            }
            return false;
        }

    }
}
