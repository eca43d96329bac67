/*
 * Builds a ringtone picker as an AlertDialog: a list of built-in ringtones, an optional premium
 * section of extra ringtones, and Set and Cancel buttons. The constructor assembles everything.
 * ButtonSetupShowListener attaches button styling and click handling later, when the dialog shows.
 * DialogDismissListener kind 1 releases the list's media player on dismiss. The list view holds
 * the map of built-in titles and is set as the listener of every row.
 */
package app.clicks;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.legacy.widget.Space;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.RingtoneItem;
import co.sylavik.app.ui.views.RingtoneListView;
import co.sylavik.shared.data.RingtoneTable;

import app.animation.RingtoneRegistry;
import compat.ContextCompatHelper;
import app.util.FontUtils;
import app.font.LabelUtils;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;
import app.ui.shared.DisplayUtils;

import java.util.Iterator;
import java.util.List;

public final class RingtoneChooserDialog extends AlertDialog {
    public final RingtoneListView ringtoneList;
    /**
     * Text colors for the Set and Cancel buttons, read by ButtonSetupShowListener when the dialog
     * shows.
     */
    public final int accentColor;
    public final int defaultColor;

    public interface RingtoneChooserListener {
        void onCancelled();

        void onRingtoneSelected(String str, String str2);
    }

    /**
     * extraRingtones may be null or empty, which leaves out the premium section. isPremium decides
     * the third argument passed to setRingtoneData for those extra rows.
     */
    public RingtoneChooserDialog(FragmentActivity context, String initialUri, RingtoneChooserListener listener, List<RingtoneTable> extraRingtones, boolean isPremium) {
        super(context, 0);
        ((AppComponent) ActivityComponentFactory.from(context.getApplicationContext())).inject(this);
        TextView tvHeader = new TextView(context);
        tvHeader.setTextSize(20.0F);
        tvHeader.setPadding(DisplayUtils.dp(24), DisplayUtils.dp(21), 0, 0);
        tvHeader.setText(R.string.choose_your_sound);
        tvHeader.setTextColor(ContextCompatHelper.getColor(context, R.color.black_87pc));
        tvHeader.setTypeface(FontUtils.getTypeface());
        this.accentColor = context.getResources().getColor(R.color.theme_color_accent);
        this.defaultColor = context.getResources().getColor(R.color.black);
        View layout = View.inflate(context, R.layout.dialog_choose_ringtone, null);
        layout.findViewById(R.id.headerbar).setElevation(20.0f);
        this.ringtoneList = (RingtoneListView) layout.findViewById(R.id.ringtoneListView);
        // The map is stored on the list view, and each row built below reads its value back from
        // there by key.
        com.google.common.collect.b0_2<String, String> ringtones = RingtoneRegistry.getRingtoneTitles(this.ringtoneList.getContext());
        this.ringtoneList.ringtones = ringtones;
        Iterator iterator = ringtones.keySet().r_4();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            RingtoneItem item = new RingtoneItem(this.ringtoneList.getContext());
            item.setListener(this.ringtoneList);
            // Built-in rows always pass false as the third argument, unlike the premium rows
            // below.
            item.setRingtoneData(this.ringtoneList.ringtones.get(name), name, false);
            this.ringtoneList.addView(item);
        }
        // Premium section: header, divider and the extra ringtones
        if (extraRingtones != null && extraRingtones.size() != 0) {
            // The header, divider, spacer and premium rows are appended after the built-in rows,
            // so they appear at the end of the list in that order.
            int topPadding = DisplayUtils.dp(15);
            int bottomPadding = DisplayUtils.dp(8);
            int drawablePadding = DisplayUtils.dp(6);
            int horizontalPadding = DisplayUtils.dp(24);
            TextView premiumHeader = new TextView(this.ringtoneList.getContext());
            premiumHeader.setTypeface(FontUtils.getTypeface());
            Drawable premiumIcon = ContextCompatHelper.getDrawable(this.ringtoneList.getContext(), R.drawable.ic_action_premium);
            // SRC_IN keeps the icon's shape and replaces its color with the same brown used for
            // the header text.
            premiumIcon.setColorFilter(ContextCompatHelper.getColor(this.ringtoneList.getContext(), R.color.greyish_brown_two), PorterDuff.Mode.SRC_IN);
            premiumHeader.setCompoundDrawablesWithIntrinsicBounds(premiumIcon, null, null, null);
            premiumHeader.setCompoundDrawablePadding(drawablePadding);
            premiumHeader.setText(premiumHeader.getResources().getString(R.string.premium));
            premiumHeader.setTextColor(ContextCompatHelper.getColor(this.ringtoneList.getContext(), R.color.greyish_brown_two));
            premiumHeader.setTextSize(14.0F);
            premiumHeader.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
            this.ringtoneList.addView(premiumHeader);
            View divider = new View(this.ringtoneList.getContext());
            int dividerMarginHorizontal = DisplayUtils.dp(16);
            int dividerMarginTop = DisplayUtils.dp(2);
            // The divider's visible height comes from its
            // 1px minimum height.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 16dp on the left and right and 2dp on top, which insets the divider from
            // the list's edges.
            params.setMargins(dividerMarginHorizontal, dividerMarginTop, dividerMarginHorizontal, 0);
            divider.setLayoutParams(params);
            divider.setMinimumHeight(1);
            divider.setBackgroundColor(-3355444);
            // An 8dp gap separates the divider from the first premium row.
            View spacer = new Space(this.ringtoneList.getContext(), null);
            spacer.setMinimumHeight(DisplayUtils.dp(8));
            this.ringtoneList.addView(divider);
            this.ringtoneList.addView(spacer);
            Iterator iterator1 = extraRingtones.iterator();
            while (iterator1.hasNext()) {
                RingtoneTable ringtone = (RingtoneTable) iterator1.next();
                RingtoneItem item = new RingtoneItem(this.ringtoneList.getContext());
                item.setListener(this.ringtoneList);
                // Premium rows use the resolved NAME label and the URI column. The third argument
                // is !isPremium, so it is true only for users without premium.
                item.setRingtoneData(LabelUtils.resolve(RingtoneTable.class, ringtone.get(RingtoneTable.NAME)),
                        ringtone.get(RingtoneTable.URI), !isPremium);
                this.ringtoneList.addView(item);
            }
        }
        // Called after all rows are added, so the initial URI can match a built-in row or a
        // premium row alike.
        this.ringtoneList.setCheckedRingtone(initialUri);
        setView(layout);
        setCustomTitle(tvHeader);
        // -1 and -2 are BUTTON_POSITIVE and BUTTON_NEGATIVE. The null listeners only make the
        // dialog create the buttons; their click handling is set up on show.
        setButton(-1, context.getString(R.string.set), (DialogInterface.OnClickListener) null);
        setButton(-2, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        setOnShowListener(new ButtonSetupShowListener(this, listener));
        // Releases the list's media player whenever the dialog is dismissed.
        setOnDismissListener(new DialogDismissListener(this, 1));
    }
}
