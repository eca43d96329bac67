/*
 * Advanced settings screen that inflates preferences_advanced, connects the sync, day-end and
 * restart-track preferences to listener objects, and shows presenter results as snackbars through
 * its SettingsItemsView callbacks. J5 takes the presenter from the activity's injection component.
 * onCreateView attaches the presenter and onDestroyView detaches it, so J5 must have run before
 * the view is created. Restart-track and day-end preferences open their own dialogs; every other
 * preference goes to the superclass. A completed sync or reset sets RESULT_OK on the hosting
 * activity.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.preference.DayEndDialogPreference;
import co.sylavik.app.ui.views.preference.RestartTrackDialogPreference;
import co.sylavik.app.ui.views.preference.SyncDataPreference;
import co.sylavik.shared.data.Dravovio;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.settings2.BaseSettingsPresenter;
import app.settings2.SettingsItemsView;
import app.ui.dispatch.ContinuationAdapter;
import app.ui.shared.SnackbarUtils;

import ui.DayEndPreferenceDialog;
import ui.RestartTrackDialog;

public class AdvancedSettingsFragment extends androidx.preference.d_2 implements SettingsItemsView {
    /**
     * Stays null until J5 runs; every view callback below dereferences it.
     */
    public BaseSettingsPresenter presenter;
    public DayEndDialogPreference dayEndPreference;
    public SyncDataPreference syncPreference;

    @Override
    public final void E4(Preference preference) {
        androidx.preference.c_2 dialog;
        // The preference's key is passed to whichever dialog is built, under the "key" argument.
        String key = preference.n;

        if (preference instanceof RestartTrackDialogPreference) {
            RestartTrackDialog restartTrackDialog = new RestartTrackDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            restartTrackDialog.setArguments(bundle);
            dialog = restartTrackDialog;
        } else if (preference instanceof DayEndDialogPreference) {
            DayEndPreferenceDialog dayEndPreferenceDialog = new DayEndPreferenceDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            dayEndPreferenceDialog.setArguments(bundle);
            dialog = dayEndPreferenceDialog;
        } else {
            dialog = null;
        }

        // Only the two custom preference types get a dialog here; null means the superclass
        // handles the preference.
        if (dialog != null) {
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
        } else {
            super.E4(preference);
        }
    }

    @Override
    public final void J5() {
        androidx.preference.f_2 manager = this.c;
        // Throws if the manager field is not yet set, as the message states.
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = g;
        PreferenceScreen rootScreen = manager.g;
        // Inflate the advanced preferences into the manager's current screen.
        manager.e = true;
        a6.e_2 inflater = new a6.e_2(context, manager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.preferences_advanced);
        PreferenceGroup inflated;
        try {
            inflated = inflater.c(xml, rootScreen);
        } finally {
            // The XML parser is closed in finally, so it is released even if inflation throws.
            xml.close();
        }
        // The cast requires the root element of preferences_advanced to be a PreferenceScreen.
        PreferenceScreen preferenceScreen = (PreferenceScreen) inflated;
        preferenceScreen.n(manager);
        SharedPreferences.Editor editor = manager.d;
        // The editor may be null, and apply runs only when it is present.
        if (editor != null) {
            editor.apply();
        }
        manager.e = false;
        N5(preferenceScreen);
        presenter = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this)).appComponent.advancedSettingsPresenterProvider.get();

        // The keys "sync", "day_end" and "resetTrack" must exist in preferences_advanced with
        // these exact types, or the lookups or casts fail.
        syncPreference = (SyncDataPreference) D0("sync");
        syncPreference.h = new SyncClickListener(this);

        dayEndPreference = (DayEndDialogPreference) D0("day_end");
        dayEndPreference.g = new DayEndSettingListener(this);

        ((RestartTrackDialogPreference) D0("resetTrack")).listener = new RestartTrackListener(this);
    }

    @Override
    public final String getScreenName() {
        return "AdvancedSettingsFragment";
    }

    @Override
    public final void highlightItem(int activeTime) {
        DayEndDialogPreference dayEndDialogPreference = dayEndPreference;
        // Writes the value straight into the day-end preference; this needs J5 to have run first.
        dayEndDialogPreference.value = activeTime;
        dayEndDialogPreference.k();
    }

    @Override
    public final void showLoadingState() {
        // The sync view can be null when the preference has no bound view, so the animation is
        // cleared only if it exists.
        View view = syncPreference.syncView;
        if (view != null) {
            view.clearAnimation();
        }
        // Despite the method name, this path reports a finished sync and marks the activity result
        // OK.
        getActivity().setResult(Activity.RESULT_OK);
        SnackbarUtils.show(getView(), getString(R.string.advanced_settings_sync_complete));
    }

    @Override
    public final void hideLoadingState() {
        View view = syncPreference.syncView;
        if (view != null) {
            view.clearAnimation();
        }
        // A failed sync shows a message but leaves the activity result unchanged.
        SnackbarUtils.show(getView(), getString(R.string.sync_failed));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The presenter is attached and the screen opened before the superclass builds the view.
        presenter.attachView(this);
        presenter.openScreen();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter.detachView(this);
    }

    @Override
    public final void showDetails(Dravovio dravovio) {
        getActivity().setResult(Activity.RESULT_OK);
        // The reset message includes the record's title, and the result is marked OK so the caller
        // can tell settings changed.
        SnackbarUtils.show(getView(), getString(R.string.advanced_settings_reset_dravovio, dravovio.getTitle()));
    }
}
