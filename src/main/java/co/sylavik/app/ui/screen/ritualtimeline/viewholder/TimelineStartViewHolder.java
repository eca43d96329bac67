/*
 * Renders the header entry of the vertical timeline: createView inflates the start layout, and
 * bind formats the TimeEvent's date with the pattern held in the day_format string resource and
 * shows it in the date text view.
 */
package co.sylavik.app.ui.screen.ritualtimeline.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;

import app.time.DateFormatFactory;
import org.joda.time.format.DateTimeFormatter;

import org.joda.time.DateTime;

import app.events.TimeEvent;
import app.events.TimelineItem;

import timelineviews.TimelineViewHolder;

public class TimelineStartViewHolder extends TimelineViewHolder<TimeEvent> {
    @BindView(R.id.dateTextView) TextView dateTextView;

    @Override
    public final void bind(TimelineItem timelineItem, DateTime date) {
        TimeEvent timeEvent = (TimeEvent) timelineItem;
        // The formatter is rebuilt from the resource on every bind, so the pattern follows
        // whatever day_format string the current configuration resolves to.
        DateTimeFormatter formatter = DateFormatFactory.forPattern(dateTextView.getContext().getString(R.string.day_format));
        dateTextView.setText(timeEvent.date.toString(formatter));
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.timeline_vertical_start, parent, false);
        ButterKnife.a(view, this);
        return view;
    }
}
