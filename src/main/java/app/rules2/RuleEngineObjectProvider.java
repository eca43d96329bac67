/*
 * Loads rule items from a RuleSource into a lazily built cache and lets subclasses choose which
 * items to drop and how to sort them. On its first call, getObjects runs loadObjects, which walks
 * every source key, merges each item by id through addObject, filters the list, then sorts it. A
 * listener registered in the constructor starts a background task after each successful remote
 * config fetch.
 */
package app.rules2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.RuleItem;

import app.ui.tabs.FilterPredicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import remoteconfig.RemoteConfig;

public abstract class RuleEngineObjectProvider<T extends RuleItem> {

    public final RuleSource<T> source;
    /**
     * Stays null until the first getObjects call. loadObjects starts from a copy of it, so earlier
     * items remain unless an item with the same id replaces or removes them.
     */
    public ArrayList<T> cache;

    public RuleEngineObjectProvider(RemoteConfig remoteConfig, RuleSource<T> source) {
        this.source = source;
        remoteConfig.addListener(new RuleSourceListener(this));
    }

    /**
     * Null items are skipped. For a duplicate id, keysById keeps the first key and the clash is
     * logged. If accepts returns false, every entry with the same id is replaced, or the item is
     * appended when none exists. If it returns true, all entries with that id are removed.
     */
    public final void addObject(T t, String key, ArrayList<T> objects,
                                HashMap<String, String> keysById) {
        if (t == null) {
            return;
        }

        if (keysById.containsKey(t.getId())) {
            Ln.wtf("RuleEngineObjectProvider",
                    "Interaction/Campaign with id [%1s] is used in two configs: [%2s] and [%3s]",
                    t.getId(), key, keysById.get(t.getId()));
        } else {
            keysById.put(t.getId(), key);
        }

        if (!accepts(t)) {
            boolean updated = false;
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i).getId().equals(t.getId())) {
                    objects.set(i, t);
                    updated = true;
                }
            }
            if (!updated) {
                objects.add(t);
            }
        } else {
            objects.removeIf(o -> o.getId().equals(t.getId()));
        }
    }

    public final ArrayList<T> loadObjects() {
        ArrayList<T> objects = new ArrayList<T>();
        // Copies under the same monitor that guards getObjects, so later edits to objects never
        // touch the cache list.
        synchronized (this) {
            if (cache != null) {
                objects = new ArrayList<T>(cache);
            }
        }

        HashMap<String, String> keysById = new HashMap<String, String>();
        for (String key : source.keySet()) {
            try {
                T t = source.load(key);
                addObject(t, key, objects, keysById);
            } catch (Exception e) {
                Ln.wtf("RuleEngineObjectProvider", e, "Failed to read object from remote config with key=[%1s] error=[%2s]", key, e.getMessage());
            }
        }

        objects.removeIf(new FilterPredicate(keysById, 18));

        sortObjects(objects);

        return objects;
    }

    public abstract void applyRules(ArrayList<T> objects);

    /**
     * Returning true marks the object for removal in addObject.
     */
    public abstract boolean accepts(T object);

    /**
     * Does nothing by default; subclasses override it to order the loaded list.
     */
    public void sortObjects(ArrayList<T> objects) {
    }

    /**
     * Synchronized, so concurrent first calls load only once. The returned list is the cache
     * itself, not a copy.
     */
    public final synchronized List<T> getObjects() {
        if (cache == null) {
            cache = loadObjects();
        }

        return cache;
    }
}
