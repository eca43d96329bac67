/*
 * Builds the journey card in code. A cropped image fills the card, and over it, anchored to the
 * bottom, sits a padded column with the title, a percentage text and a thin bar. setTitle and
 * setBackgroundImage fill the card; the progress views are public fields with no setter here.
 */
package co.sylavik.app.ui.views.drawer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * The card of the user's current journey on the profile screen: its background image, title and
 * progress (a percentage text and bar).
 */
public class MaterialJourney extends FrameLayout {
    public final ImageView backgroundView;
    public final TextView titleView;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public int progress;

    public MaterialJourney(Context context) {
        this(context, null);
    }

    public MaterialJourney(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundView = new ImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This grey shows whenever no image is loaded, including after a null or empty url.
        backgroundView.setBackgroundColor(0xFF37474F);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        // Gravity.BOTTOM keeps the text at the card's foot however tall the card is.
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(content, contentParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        content.addView(titleView);

        progressText = new TextView(context);
        progressText.setTextColor(Color.WHITE);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(progressText);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, the bar's progress is a percentage: 40 fills 40% of its width.
        progressBar.setMax(100);
        content.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(4)));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Loads the journey's image behind the card with the app's picasso; a null or empty url keeps
     * the plain background.
     */
    public void setBackgroundImage(Picasso picasso, String url) {
        // Cancels any load still running, so it cannot put an old image in later, then clears the
        // image.
        if (url == null || url.isEmpty()) {
            picasso.cancelRequest(backgroundView);
            backgroundView.setImageDrawable(null);
            return;
        }
        picasso.load(url).into(backgroundView, null);
    }

    private int dp(int value) {
        // Converts dp to whole pixels: 16 dp at density 2.5 is 40 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
