package app.about;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.sylavik.app.R;

/**
 * The settings' about row (SettingsFragment, the TitleOnlyItem "credits" row): a dialog naming the
 * app and its installed version, closed with OK.
 */
public final class AboutAppDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return new AlertDialog.Builder(context)
                .setTitle(R.string.pref_credits)
                .setMessage(context.getString(R.string.app_name) + "\n" + context.getString(R.string.about_app_version, version))
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
