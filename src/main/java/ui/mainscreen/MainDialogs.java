/*
 * Implements the main screen's dialog view. It shows the sync result as a snackbar, and builds two
 * non-cancelable dialogs: a new-language dialog with a hand-made ProgressColorButton, and an
 * incompatible-DravoVio dialog whose positive button opens the DravoVio list and tells the
 * presenter. Both dialogs are kept in fields so the presenter can close them later through the
 * matching dismiss method, and that dismiss only works after its show method has run. activity,
 * picasso, tracker, presenter and navigator must be set before any method here is called.
 */
package ui.mainscreen;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import dialogs.MainDialogsPresenter;
import dialogs.MainDialogsView;

import listeners.ButtonClickHandler;

import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.DisplayUtils;
import app.ui.shared.SnackbarUtils;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.skilltracklist.DravoVioListActivity;
import co.sylavik.app.ui.views.ProgressColorButton;

import com.squareup.picasso.Picasso;

import text.TextFormatter;

public final class MainDialogs implements MainDialogsView {
    public MainActivity activity;

    public Picasso picasso;

    /**
     * Formats the new-language dialog's content string before it is shown.
     */
    public TextFormatter tracker;
    /**
     * Set only by showNewLanguageDialog; dismissLanguageDialog reads it.
     */
    public androidx.appcompat.app.d_2 languageDialog;
    public androidx.appcompat.app.d_2 dravoVioDialog;
    /**
     * Told through onDravoVioPickerOpened once the DravoVio list has been started.
     */
    public MainDialogsPresenter presenter;
    /**
     * Cast to MainActivity when the incompatible dialog's positive button is pressed, so it must
     * be one.
     */
    public FabNavigator navigator;

    @Override
    public void showSyncResult(boolean success) {
        // A true result picks the sync-complete text, and false picks the sync-failed text.
        String message = success ? activity.getString(R.string.advanced_settings_sync_complete) : activity.getString(R.string.sync_failed);

        // The snackbar is anchored on the tab navigator's snackbar view, so the tab navigator must
        // exist by now.
        SnackbarUtils.show(activity.tabNavigator.getSnackbarView(), message);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void dismissDravoVioDialog() {
        // dravoVioDialog is set only in showIncompatibleDravoVioDialog, so that must run
        // before this.
        dravoVioDialog.dismiss();
    }

    @Override
    public void dismissLanguageDialog() {
        // showNewLanguageDialog must have run first, because only it assigns languageDialog.
        languageDialog.dismiss();
    }

    @Override
    public void showNewLanguageDialog() {
        // The button wraps its content in both width and height.
        LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 24 dp is converted to pixels so the gap above the button scales with screen density. END
        // gravity pushes the button to the trailing edge.
        buttonLayout.topMargin = DisplayUtils.dpToPx(24);
        buttonLayout.gravity = Gravity.END;

        // The button is built in code, so the raised button style is applied through a
        // ContextThemeWrapper instead of a layout attribute.
        ProgressColorButton positiveButton = new ProgressColorButton(new ContextThemeWrapper(activity, R.style.AppCompat_Button_Raised_Lipstick));
        positiveButton.setLayoutParams(buttonLayout);
        positiveButton.setText(R.string.dialog_new_language_positive_button);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white_87pc));
        // The progress colour matches the text colour.
        positiveButton.setProgressColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white_87pc));

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // With cancelable false, the dialog has to be closed from code, through
        // dismissLanguageDialog.
        builder.cancelable = false;
        builder.picasso = picasso;
        AlertDialogBuilder.HeaderStep headerStep = builder.new HeaderStep(builder);
        headerStep.imageRes = R.drawable.img_on_you_own;
        headerStep.setTitle(R.string.dialog_new_language_title);
        AlertDialogBuilder.BodyStep bodyStep = headerStep.withBody();
        bodyStep.setContent(tracker.format(activity.getString(R.string.dialog_new_language_content)), 0, 16);
        // The custom button is added as a view inside the dialog body, not as a standard dialog
        // button.
        bodyStep.customViews.add(positiveButton);
        // The dialog is created and stored before the click handler is attached and before show.
        // This lets code reached from the button find languageDialog already set.
        languageDialog = bodyStep.build().create();

        positiveButton.setOnClickListener(new ButtonClickHandler(2, this, positiveButton));

        languageDialog.show();
    }

    @Override
    public void showIncompatibleDravoVioDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // This dialog is also non-cancelable, so it closes through dismissDravoVioDialog.
        builder.cancelable = false;
        builder.setPositiveText(R.string.dialog_incompatible_dravovio_positive_button);
        builder.setPositiveColor(R.color.theme_color_accent);
        builder.positiveListener = new AlertDialogBuilder.ButtonListener() {
            @Override
            public void onPositive(DialogInterface dialogInterface) {
                // Assumes the navigator is a MainActivity. Request code 8 is the same one
                // openDravoVioList uses.
                ComponentActivity navigatorActivity = (MainActivity) navigator;
                navigatorActivity.startActivityForResult(new Intent(navigatorActivity, DravoVioListActivity.class), 8);
                // The presenter is told only after the list activity has been started.
                presenter.onDravoVioPickerOpened();
            }
        };
        AlertDialogBuilder.MessageStep messageStep = builder.new MessageStep(24, builder);
        messageStep.setMessage(R.string.dialog_incompatible_dravovio_content);

        (dravoVioDialog = messageStep.build().create()).show();
    }
}
