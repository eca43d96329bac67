package co.sylavik.app.ui.views.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import co.sylavik.app.R;

/** Syncs the user's data when tapped; its sync icon turns while the sync runs. */
public class SyncDataPreference extends Preference {

    /** The row's sync icon, once the row is bound. */
    public View syncView;

    public SyncDataPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_sync);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        syncView = holder.findViewById(R.id.syncView);
    }
}
