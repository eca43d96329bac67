/*
 * Renders one ritual entry of the timeline from an ItemProgressEvent. createView inflates the
 * vertical ritual layout and binds the annotated views, and bind fills them with the ritual name,
 * its progress and its image loaded through the injected Picasso instance. Zero progress hides the
 * percentage text and the circular bar and shows the image in grayscale. Any other value shows
 * both, prints the percentage as a whole number and lays a dark tint over the image.
 */
package co.sylavik.app.ui.screen.ritualtimeline.viewholder;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.SimpleCircularProgressbar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.animation.RitualAssetsHelper;

import org.joda.time.DateTime;

import app.events.ItemProgressEvent;
import app.events.TimelineItem;

import timelineviews.TimelineViewHolder;

public class TimelineRitualViewHolder extends TimelineViewHolder<ItemProgressEvent> {
    public final Picasso picasso;

    @BindView(R.id.ritualNameTextView)
    TextView ritualNameTextView;
    @BindView(R.id.ritualProgressTextView)
    TextView ritualProgressTextView;
    @BindView(R.id.ritualProgressBar)
    SimpleCircularProgressbar ritualProgressBar;
    @BindView(R.id.ritualImageView)
    ImageView ritualImageView;

    public TimelineRitualViewHolder(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    public final void bind(TimelineItem timelineItem, DateTime date) {
        // The item is cast without a check, so this holder must only receive ItemProgressEvent
        // items.
        ItemProgressEvent itemProgressEvent = (ItemProgressEvent) timelineItem;

        ritualNameTextView.setText(itemProgressEvent.item.getName());

        final Float progress = itemProgressEvent.progress;
        // progress is a boxed Float that is unboxed for this comparison, so it must not be null;
        // only exactly 0 takes the not-started branch.
        if (progress == 0) {
            ritualProgressTextView.setVisibility(View.INVISIBLE);
            ritualProgressBar.setVisibility(View.INVISIBLE);
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 renders the ritual image fully grayscale.
            matrix.setSaturation(0);
            ritualImageView.setColorFilter(new ColorMatrixColorFilter(matrix));

            RequestCreator imageCreator = picasso.g(RitualAssetsHelper.fromImage(itemProgressEvent.item.getImage()));
            imageCreator.q(R.dimen.todaytimelineview_item_width, R.dimen.todaytimelineview_item_height);
            imageCreator.r(ritualImageView.getContext());
            imageCreator.j(ritualImageView, null);
        } else {
            ritualProgressTextView.setVisibility(View.VISIBLE);
            ritualProgressBar.setVisibility(View.VISIBLE);
            ritualProgressBar.setProgress(progress);
            // intValue truncates toward zero, so a progress of 42.9 shows as "42%", and any value
            // between 0 and 1 shows "0%" while the bar stays visible.
            ritualProgressTextView.setText(progress.intValue() + "%");
            ritualImageView.setColorFilter(null);

            RequestCreator imageCreator = picasso.g(RitualAssetsHelper.fromImage(itemProgressEvent.item.getImage()));
            imageCreator.q(R.dimen.todaytimelineview_item_width, R.dimen.todaytimelineview_item_height);
            imageCreator.r(ritualImageView.getContext());
            imageCreator.j(ritualImageView,null);
            // This filter replaces the null one set above, so a ritual with progress always ends
            // up with the black_20pc tint over its image.
            ritualImageView.setColorFilter(ritualImageView.getResources().getColor(R.color.black_20pc));
        }

    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.timeline_vertical_ritual, parent, false);
        ButterKnife.a(view, this);
        return view;
    }
}
