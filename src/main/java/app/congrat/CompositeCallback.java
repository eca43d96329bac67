/*
 * One holder class serves five different callback interfaces, each implemented by casting the
 * three Object slots to the types that interface needs. apply() checks an event against an
 * interaction manager's rule engine. execute() stores an event and schedules work for it. onError
 * logs a failed file prefetch. invoke dispatches on kind. apply(db) writes an event into SQLite
 * tables. The slot order matters: execute expects scheduler, target, event, while apply(db)
 * expects query, event, target. Calling a method on an instance built for another purpose fails
 * with a ClassCastException.
 */
package app.congrat;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.compose.ui.platform.b2_2;

import app.function.Callback;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

import app.callbacks.TaskDispatcher;
import encoding.PriorityMapping;
import app.eventstore.CursorQuery;
import app.eventstore.StoreConfig;
import tasks.Tasks;
import app.locking.LockGuard;
import app.encoding.CursorLogger;
import app.metrics.Record;
import app.prefetch2.FileSaver;
import app.prefetch2.ProcessorHolder;
import app.prefetch2.TransportType;
import scheduling.EventScheduler;
import app.task.Capture;
import app.eventmodel.EventTarget;
import app.transport.Event;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class CompositeCallback implements Callback, Tasks.OnFailure, p_2.a_2, LockGuard.CriticalBlock, app.eventstore.EventStore.DatabaseFunction {
    /**
     * Only invoke reads this: 2 and 3 select their own branches, and every other value, including
     * the 1 set by the second constructor, takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the three arguments in order as first, second and third, and the int becomes kind.
     */
    public CompositeCallback(int dummy, final Object obj1, final Object obj2, final Object obj3) {
        kind = dummy;
        first = obj1;
        second = obj2;
        third = obj3;
    }

    /**
     * The listener goes into first and the url into second, not in argument order, which matches
     * the reads in onError.
     */
    public CompositeCallback(String url, ProcessorHolder.Callback listener, Capture capture) {
        kind = 1;
        this.second = url;
        first = listener;
        this.third = capture;
    }

    @Override
    public final Object apply() {
        InteractionManager manager = (InteractionManager) this.first;
        String eventName = (String) this.second;
        TriggeredEvent event = (TriggeredEvent) this.third;
        // Same check as CampaignEventCondition, but it uses the interaction manager's engine.
        return !b2_2.v0(eventName) && manager.ruleEngine.evaluateEvent(eventName, event);
    }

    @Override
    public final Object execute() {
        EventScheduler scheduler = (EventScheduler) first;
        EventTarget transportContext = (EventTarget) second;
        Event eventInternal = (Event) third;
        // The event is persisted before work is scheduled for its target, so nothing is scheduled
        // for an event that failed to store.
        scheduler.eventStore.persist(transportContext, eventInternal);
        scheduler.workScheduler.schedule(transportContext, 1);
        // Always returns null, since the result of the block is not used.
        return null;
    }

    @Override
    public final void onError(final Object error) {
        final String url = (String) second;
        final ProcessorHolder.Callback callback = (ProcessorHolder.Callback) this.first;
        final Capture capture = (Capture) third;
        // The error is cast to Exception, so an error object of any other type throws
        // ClassCastException at this point.
        Ln.w("PrefetchFileUseCase", (Exception) error, "Unable to prefetch file from " + b2_2.W(url));
        // The capture is expected to hold the TransportType of the attempted fetch.
        final TransportType type = (TransportType) capture.getValue();
        b2_2.W(url);
        final FileSaver.SourceCallback listener = (FileSaver.SourceCallback) callback;
        // Only failures whose transport is not NETWORK notify the presenter, through a
        // TaskDispatcher with code 15.
        if (type != TransportType.NETWORK) {
            listener.getPresenter().onView(new TaskDispatcher(15));
        }
    }

    @Override
    public final void invoke(Object p1) {
        int i = kind;
        Object obj2 = third;
        Object obj3 = second;
        Object obj4 = first;
        // The slots are passed in the order first, second, third, followed by the invoke argument,
        // and kind picks which of the three a_2 methods receives them.
        switch (i) {
            case 2:
                com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.b_2.a_2) obj4, (ad_2) obj3,
                        (com.applovin.exoplayer2.j.h_2) obj2, (com.applovin.exoplayer2.a.b_2) p1);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.F((com.applovin.exoplayer2.a.b_2.a_2) obj4, (v_2) obj3,
                        (com.applovin.exoplayer2.c.h_2) obj2, (com.applovin.exoplayer2.a.b_2) p1);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.L((com.applovin.exoplayer2.a.b_2.a_2) obj4,
                        (com.applovin.exoplayer2.h.j_2) obj3, (com.applovin.exoplayer2.h.m_2) obj2,
                        (com.applovin.exoplayer2.a.b_2) p1);
                return;
        }
    }

    // Stores the event; payloads larger than the maximum size go into separate chunk rows
    @Override
    public final Object apply(Object sQLiteDatabase) {
        CursorQuery query = (CursorQuery) first;
        Event event = (Event) second;
        EventTarget transportContext = (EventTarget) third;
        SQLiteDatabase db = (SQLiteDatabase) sQLiteDatabase;
        CursorLogger logger = CursorQuery.logger;

        int i = 1;
        // The database size in bytes is page_size times page_count. For example, 4096 × 1000 gives
        // 4,096,000.
        long l2 = query.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long l3 = query.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        long l1 = l3 * l2;
        StoreConfig storeConfig = query.config;

        long l4 = storeConfig.getMaxStorageSize();
        // When that size has reached the configured maximum, a CACHE_FULL drop is recorded and -1
        // is returned without writing any row.
        if (l1 >= l4) {
            query.recordDroppedEvent(1L, Record.Reason.CACHE_FULL, event.getTransportName());
            l1 = -1L;
            return l1;
        } else {
            // An existing transport_contexts row is reused. Otherwise a new row is inserted with a
            // mapped priority, next_request_ms of 0 and Base64 extras (flag 0), and its row id
            // becomes context_id.
            Long transportContextLong = CursorQuery.findTransportContextId(db, transportContext);
            if (transportContextLong != null) {
                l3 = transportContextLong.longValue();
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("backend_name", transportContext.getBackendName());
                contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.getPriority())));
                contentValues.put("next_request_ms", Integer.valueOf(0));
                if (transportContext.getExtras() != null) {
                    contentValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                }
                l3 = db.insert("transport_contexts", null, contentValues);
            }

            int maxSize = storeConfig.getMaxPayloadSize();
            byte[] bytes = event.getEncodedPayload().bytes;
            // The payload is stored inline only when its length is at most maxSize, and a length
            // equal to maxSize still counts as inline.
            boolean isWithinMaxSize = bytes.length <= maxSize;

            ContentValues eventValues = new ContentValues();
            eventValues.put("context_id", Long.valueOf(l3));
            eventValues.put("transport_name", event.getTransportName());
            eventValues.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
            eventValues.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
            eventValues.put("payload_encoding", event.getEncodedPayload().encoding.name);
            eventValues.put("code", event.getCode());
            eventValues.put("num_attempts", Integer.valueOf(0));
            eventValues.put("inline", Boolean.valueOf(isWithinMaxSize));
            // Rows that are not inline get an empty payload, and their bytes are written to
            // event_payloads below.
            eventValues.put("payload", isWithinMaxSize ? bytes : new byte[0]);

            long l7 = db.insert("events", null, eventValues);
            if (!isWithinMaxSize) {
                // For example, 2500 bytes with a maxSize of 1000 gives ceil(2.5) = 3 chunks:
                // [0,1000), [1000,2000) and [2000,2500).
                int numberOfChunks = (int) Math.ceil(((double) bytes.length) / maxSize);

                // i starts at 1 from its declaration above, so sequence_num runs from 1 to
                // numberOfChunks and the last chunk is cut short by Math.min.
                for (; i <= numberOfChunks; ++i) {
                    int start = (i - 1) * maxSize;
                    int end = Math.min(i * maxSize, bytes.length);
                    byte[] dest = Arrays.copyOfRange(bytes, start, end);

                    ContentValues chunkValues = new ContentValues();
                    chunkValues.put("event_id", Long.valueOf(l7));
                    chunkValues.put("sequence_num", Integer.valueOf(i));
                    chunkValues.put("bytes", dest);

                    db.insert("event_payloads", null, chunkValues);
                }
            }

            Map<String, String> metadata = Collections.unmodifiableMap(event.getMetadata());

            // One event_metadata row is written per entry, all tied to the new event id. Empty
            // metadata writes none.
            for (Map.Entry<String, String> kvp : metadata.entrySet()) {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("event_id", Long.valueOf(l7));
                contentValues2.put("name", kvp.getKey());
                contentValues2.put("value", kvp.getValue());

                db.insert("event_metadata", null, contentValues2);
            }

            return l7;
        }
    }
}
