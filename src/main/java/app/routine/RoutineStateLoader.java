/*
 * Runs one step of the routine presenter, chosen by index. The index 1 path from use() loads and
 * sorts the routine's alarms and sets the pending flag. It then resolves a display name for the
 * ritual's alarm file and filters the caller's items by billing state. Everything is packed into
 * DravoVioData for the view. This path writes entries and hasPending on the presenter and reads
 * the items, nameOverrides and defaultName stored earlier by the load methods.
 */
package app.routine;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.RingtoneTable;

import com.yahoo.squidb.data.a_2;

import comparators.AlarmComparator;
import app.skill2.DravoVioData;
import app.state.LabelledEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Index 0 records and saves the given ritual. Any other index builds DravoVioData for
 * presenter.routine.
 */
public final class RoutineStateLoader implements Callable {

    public final int index;

    public final RoutinePresenter presenter;

    public final Ritual ritual;

    public RoutineStateLoader(RoutinePresenter routinePresenter, Ritual ritual, int index) {
        this.index = index;
        this.presenter = routinePresenter;
        this.ritual = ritual;
    }

    @Override
    public final Object call() {
        int index = this.index;
        String name = null;
        Ritual ritual = this.ritual;
        RoutinePresenter routinePresenter = this.presenter;
        switch (index) {
            case 0:
                // Set before saving, so later update calls on the presenter act on the same object
                // that was saved.
                routinePresenter.routine = ritual;
                routinePresenter.ritualRepository.saveRitual(ritual);
                return null;
            default:
                ArrayList entries = routinePresenter.alarmStore.findAlarms(routinePresenter.routine);
                routinePresenter.entries = entries;
                if (!entries.isEmpty()) {
                    Collections.sort(routinePresenter.entries, new AlarmComparator(8));
                }
                // Reset first so a true left from an earlier load does not survive. It becomes
                // true once any alarm is enabled: [off, on, off] gives true, and [] gives false.
                routinePresenter.hasPending = false;
                for (Alarm alarm : (ArrayList<Alarm>) routinePresenter.entries) {
                    if (alarm.isEnabled()) {
                        routinePresenter.hasPending = true;
                        break;
                    }
                }
                // The override map wins; otherwise the stored record's name, else the default name
                if (routinePresenter.nameOverrides != null) {
                    String defaultName = routinePresenter.defaultName;
                    // If nameOverrides is null or this check fails, name stays null and
                    // DravoVioData receives null.
                    if (!b2_2.v0(defaultName)) {
                        // Example with file name F: overrides {F→X} give X. Without an override, a
                        // stored record for F gives that record's NAME. With neither, the result
                        // is defaultName.
                        String alarmFileName = ritual.getAlarmFileName();
                        name = routinePresenter.nameOverrides.get(alarmFileName);
                        if (name == null) {
                            a_2 find = (a_2) routinePresenter.itemDao.find(alarmFileName);
                            if (find != null) {
                                name = find.get(RingtoneTable.NAME);
                            } else {
                                name = defaultName;
                            }
                        }
                    }
                }
                List<LabelledEntry> list = routinePresenter.items;
                PurchaseManager purchaseManager = routinePresenter.billing;
                if (list != null) {
                    Iterator<LabelledEntry> it = list.iterator();
                    while (it.hasNext()) {
                        LabelledEntry next = it.next();
                        // Items with count 2 are kept when isSphereEnabled(), and their visible
                        // flag is set to the negation of isPremium(), since true ^ b equals !b.
                        // Otherwise they are removed from the caller's list itself, which is the
                        // presenter's items.
                        if (next.count == 2) {
                            if (purchaseManager.isSphereEnabled()) {
                                next.visible = true ^ routinePresenter.preferences.isPremium();
                            } else {
                                it.remove();
                            }
                        }
                    }
                }
                ArrayList arrayList = new ArrayList<>();
                // All stored records only when isSphereEnabled(); otherwise the empty list.
                if (purchaseManager.isSphereEnabled()) {
                    arrayList = (ArrayList) routinePresenter.itemDao.findAll();
                }
                int canDeleteRoutine = routinePresenter.routineDeletionChecker.canDeleteRoutine(ritual);
                Feature feature = routinePresenter.features;
                boolean customEditEnabled = feature.evaluateFlag("custom_routine_edit_name_and_image");
                boolean alarmEnabled = feature.evaluateFlag("alarm_feature");
                // In the argument order, alarmEnabled comes before canDeleteRoutine and
                // customEditEnabled is last, unlike the order in which they are computed.
                return new DravoVioData(ritual, name, routinePresenter.entries, routinePresenter.items, arrayList, routinePresenter.hasPending, alarmEnabled, canDeleteRoutine, customEditEnabled);
        }
    }
}
