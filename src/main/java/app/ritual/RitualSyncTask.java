/*
 * Callable behind RitualPresenter.syncRitual that prepares data for a ritual sync. It picks a name
 * for the ritual from the overrides, the stored item or the default, and caches that name on the
 * presenter. It then prunes or updates items whose count is 2 according to billing and premium
 * state. Finally it stores either every stored item or an empty list in the shared Capture.
 */
package app.ritual;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.RingtoneTable;

import com.google.common.collect.b0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.state.LabelledEntry;
import app.task.Capture;

public final class RitualSyncTask implements Callable<Void> {
    public final RitualPresenter presenter;
    public final b0_2 nameOverrides;
    public final String defaultName;
    public final Ritual ritual;
    public final List<LabelledEntry> items;
    public final Capture callback;

    public RitualSyncTask(RitualPresenter presenter, b0_2 nameOverrides, String defaultName, Ritual ritual, ArrayList<LabelledEntry> items, Capture callback) {
        this.presenter = presenter;
        this.nameOverrides = nameOverrides;
        this.defaultName = defaultName;
        this.ritual = ritual;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Void call() throws Exception {
        RitualPresenter that = this.presenter;
        b0_2 nameOverrides = this.nameOverrides;
        String defaultName = this.defaultName;

        Ritual ritual = this.ritual;
        List<LabelledEntry> items = this.items;

        Capture callback = this.callback;

        // Name resolution runs only when overrides are present and the default-name check passes;
        // otherwise cachedName is left unchanged.
        if (nameOverrides != null && !b2_2.v0(defaultName)) {
            String ritualName = ritual.getAlarmFileName();
            // Lookup order: first the override keyed by the ritual's alarm file name, then the
            // SOUND column of the stored item with that name, then defaultName.
            String name = (String) nameOverrides.get(ritualName);
            if (name == null) {
                com.yahoo.squidb.data.a_2 ritualMap = (com.yahoo.squidb.data.a_2) that.itemDao.find(ritualName);
                if (ritualMap != null) {
                    name = ritualMap.get(RingtoneTable.SOUND);
                } else {
                    name = defaultName;
                }
            }
            that.cachedName = name;
        }
        if (items != null) {
            // The list is edited in place through the iterator, so the continuation given the same
            // list sees the result. Example: with sphere disabled, counts [1, 2, 2] leave only the
            // entry with count 1.
            Iterator<LabelledEntry> iterator = items.iterator();
            while (iterator.hasNext()) {
                LabelledEntry entry = iterator.next();
                if (entry.count == 2) {
                    if (!that.billingManager.isSphereEnabled()) {
                        iterator.remove();
                    } else {
                        // With sphere enabled, the entry stays and is marked visible only for
                        // non-premium users.
                        entry.visible = !that.syncManager.isPremium();
                    }
                }
            }
        }
        // Without sphere, the Capture receives an empty list, never null.
        List flagsList = new ArrayList();
        if (that.billingManager.isSphereEnabled()) {
            flagsList = that.itemDao.findAll();
        }
        callback.setValue(flagsList);

        return null;
    }
}
