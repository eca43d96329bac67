/*
 * Builds a vertical card of five text rows in code (tag, plan kind, price, currency, recurrence)
 * and implements Checkable with a flag that refresh() turns into the card's border. The text
 * setters change only their own row. setChecked and toggle both go through refresh, which restyles
 * the shared GradientDrawable background and copies the flag into the selected state.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sylavik.app.R;

/**
 * One subscription plan to pick: its kind (monthly, yearly...), price, currency and how often it
 * is paid, with an optional best-deal tag. Checked, it shows a bold accent border.
 */
public class SpherePlanButton extends LinearLayout implements Checkable {

    private final TextView bestDealView;
    private final TextView typeView;
    private final TextView priceView;
    private final TextView currencyView;
    private final TextView recurrenceView;
    private final GradientDrawable border = new GradientDrawable();
    private boolean checked;

    public SpherePlanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Twelve density-independent pixels turned into pixels; at density 2 that is 24 px on
        // every side.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Rows appear in the order they are added, so the tag stays on top; it starts GONE until
        // setBestDealText gets text.
        bestDealView = addText(12, true);
        bestDealView.setVisibility(View.GONE);
        typeView = addText(14, true);
        priceView = addText(20, true);
        currencyView = addText(12, false);
        recurrenceView = addText(12, false);
        border.setCornerRadius(getResources().getDimension(R.dimen.card_corner_radius));
        setBackground(border);
        // Clicks are accepted, but nothing here calls toggle on a click; the checked state changes
        // only through setChecked or toggle.
        setClickable(true);
        // Draws the unchecked border and white fill before any setChecked call; until then the
        // GradientDrawable has neither.
        refresh();
    }

    private TextView addText(int sizeSp, boolean bold) {
        TextView view = new TextView(getContext());
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        addView(view);
        return view;
    }

    public void setType(String type) {
        typeView.setText(type);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setCurrency(String currency) {
        currencyView.setText(currency);
    }

    public void setRecurrence(String recurrence) {
        recurrenceView.setText(recurrence);
    }

    /** The tag over the plan; an empty text hides it. */
    public void setBestDealText(String text) {
        bestDealView.setText(text);
        // Null hides the tag too, since TextUtils.isEmpty is true for null and for ""; GONE also
        // frees the tag's space.
        bestDealView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * The same drawable is changed in place, so no new background is set: checked gives a 3 dp
     * lipstick stroke, unchecked a 1 dp very_light_pink_three one, both over white.
     */
    private void refresh() {
        float density = getResources().getDisplayMetrics().density;
        border.setColor(getContext().getColor(R.color.white));
        border.setStroke(Math.round((checked ? 3 : 1) * density),
                getContext().getColor(checked ? R.color.lipstick : R.color.very_light_pink_three));
        // A ViewGroup passes the selected state down to its children, so the text rows can react
        // through their own selectors.
        setSelected(checked);
    }
}
