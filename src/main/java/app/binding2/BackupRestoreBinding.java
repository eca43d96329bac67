/*
 * Holds the eleven views of a backup and restore screen: the header and content layouts, the
 * progress icon, bar and texts, the result message with its button, and the restore button. A
 * subclass passes them to the constructor, which only stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout activity_backup_restore: the views it binds. BackupRestoreBindingImpl fills them.
 */
public abstract class BackupRestoreBinding extends ViewDataBinding {

    public final Button backupResultButton;
    public final TextView backupText;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final ImageView iconProgress;
    public final ProgressBar indicatorProgress;
    public final Button restoreNowButton;
    public final RelativeLayout rootLayout;
    public final TextView textProgress;
    public final TextView textProgressPercent;
    public final TextView textResultMessage;

    /**
     * Two parameters are named differently from the fields they fill: textProgressPercentage goes
     * to textProgressPercent and textResult to textResultMessage. The arguments must follow this
     * order, since two swapped TextViews of the same type would still compile.
     */
    protected BackupRestoreBinding(Object bindingComponent, View root, Button backupResultButton, TextView backupText, LinearLayout contentLayout, LinearLayout headerLayout, ImageView iconProgress, ProgressBar indicatorProgress, Button restoreNowButton, RelativeLayout rootLayout, TextView textProgress, TextView textProgressPercentage, TextView textResult) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.backupResultButton = backupResultButton;
        this.backupText = backupText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.iconProgress = iconProgress;
        this.indicatorProgress = indicatorProgress;
        this.restoreNowButton = restoreNowButton;
        this.rootLayout = rootLayout;
        this.textProgress = textProgress;
        this.textProgressPercent = textProgressPercentage;
        this.textResultMessage = textResult;
    }
}
