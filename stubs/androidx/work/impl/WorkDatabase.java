// Stand-in for WorkManager's WorkDatabase (androidx.work.impl): only its preference table, kept in
// memory; q() is the preference DAO under the shipped build's name.
package androidx.work.impl;

import workprefs.PreferenceStore;

public class WorkDatabase {
    private final PreferenceStore preferences = new PreferenceStore();

    public PreferenceStore q() {
        return preferences;
    }
}
