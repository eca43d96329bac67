/*
 * Dialog click handler for the language picker. It remembers the index selected when the dialog
 * opened and the language item. When the user picks a different entry, it launches
 * LanguageChangeActivity with that entry's language code.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import co.sylavik.app.ui.screen.language.LanguageChangeActivity;

import app.language.LanguageOption;
import app.ui.items.SettingsItem;

public final class LanguageClickListener implements DialogInterface.OnClickListener {
    /**
     * Index of the language that was selected when the dialog was opened.
     */
    public final int selectedIndex;
    public final SettingsItem.LanguageItem item;
    public final SettingsFragment fragment;

    public LanguageClickListener(int i, SettingsItem.LanguageItem languageItem, SettingsFragment settingsFragment) {
        this.selectedIndex = i;
        this.item = languageItem;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int requestCode = SettingsFragment.DEFAULT_REQUEST_CODE;
        SettingsItem.LanguageItem languageItem = this.item;
        // These Kotlin intrinsics throw NullPointerException if the captured item or fragment is
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageItem, "$item");
        Fragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Picking the entry that is already selected does nothing, so the activity restarts only
        // when the language actually changes.
        if (this.selectedIndex != i) {
            // The clicked position i indexes directly into the item's available languages list.
            LanguageOption languageOption = languageItem.getAvailableLanguages().get(i);
            Context requireActivity = fragment.requireActivity();
            androidx.fragment.app.n_2 requireActivity2 = fragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
            String language = languageOption.locale().getLanguage();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            Intent intent = new Intent(requireActivity2, LanguageChangeActivity.class);
            // Only the language part of the locale is passed, under the extra "language"; country
            // or variant parts are dropped.
            intent.putExtra("language", language);
            requireActivity.startActivity(intent);
        }
    }
}
