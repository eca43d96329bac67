/*
 * Timeline item that holds a ritual, a boxed progress value that may be null, and a separate
 * completed flag.
 */
package app.events;

import co.sylavik.shared.data.Ritual;

public final class ItemProgressEvent extends TimelineItem {

    public final Ritual item;
    public final Float progress;
    public final boolean completed;

    public ItemProgressEvent(Ritual item, Float progress, boolean completed) {
        this.item = item;
        this.progress = progress;
        this.completed = completed;
    }
}
