package timelineviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;

import app.events.TimelineItem;

/**
 * One row type of the ritual timeline: createView inflates the row and binds its views, bind shows
 * a timeline item (of type T) for the timeline's date.
 */
public abstract class TimelineViewHolder<T> {
    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(TimelineItem item, DateTime date);
}
