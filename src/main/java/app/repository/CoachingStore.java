/*
 * Looks up DailyCoaching rows by position, weekday, type or uid, removes rows by uid, and gathers
 * the media paths each coaching refers to. refreshByType ties these together: it loads the rows
 * matching a position and type, targets each by uid, collects their media paths through
 * collectMedia, and hands the whole list to FileStorage in a single deleteAll call.
 */
package app.repository;

import app.database.AppDatabase;
import app.storage2.FileStorage;
import app.util.PathLists;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.PathTypefaceHolder;
import co.sylavik.shared.data.source.remote.entities.RemoteDailyCoaching;
import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores and looks up daily coachings.
 */
public final class CoachingStore {

    public final AppDatabase database;
    public final PathTypefaceHolder remoteSource;
    /**
     * Receives the media paths of the coachings that refreshByType removes.
     */
    public final FileStorage sync;

    public CoachingStore(AppDatabase database, PathTypefaceHolder remoteSource, FileStorage sync) {
        this.database = database;
        this.remoteSource = remoteSource;
        this.sync = sync;
    }

    /**
     * A null coaching gives an empty immutable list. A null remoteCoaching makes null the remote
     * argument of each PathLists.addAll call, and audio paths are added before content paths.
     */
    public static List<String> collectMedia(DailyCoaching coaching, RemoteDailyCoaching remoteCoaching) {
        if (coaching == null) {
            return Collections.emptyList();
        }
        ArrayList<String> result = new ArrayList<>();
        PathLists.addAll(result, coaching.getAudioAsset(), remoteCoaching == null ? null : remoteCoaching.getAudio());
        PathLists.addAll(result, coaching.getContentAsset(), remoteCoaching == null ? null : remoteCoaching.getContent());
        return result;
    }

    public void deleteByUid(DailyCoaching coaching) {
        // The row is identified only by uid, so any other rows sharing that uid match as well.
        md0.c_2 byUid = DailyCoaching.uidProperty.i(coaching.getUid());
        database.m(DailyCoaching.class, byUid);
    }

    /**
     * The dayOfWeek value is compared with the position column.
     */
    public void refreshByType(int dayOfWeek, DailyCoachingType type) {
        ArrayList<DailyCoaching> coachings = new ArrayList<>();
        md0.m_2 byPositionAndType = DailyCoaching.positionProperty.i(dayOfWeek).c(
                DailyCoaching.typeProperty.i(type));
        md0.b0_2 query = new md0.b0_2(DailyCoaching.columns);
        query.k(byPositionAndType);
        SquidCursor cursor = database.K(DailyCoaching.class, query);
        // Every row is read and the cursor closed before the loop below runs, so no cursor is open
        // while rows are targeted by uid.
        try {
            while (cursor.moveToNext()) {
                DailyCoaching dailyCoaching = new DailyCoaching();
                dailyCoaching.readPropertiesFromCursor(cursor);
                coachings.add(dailyCoaching);
            }
        } finally {
            cursor.close();
        }

        List<String> result = new ArrayList<>();
        for (DailyCoaching coaching : coachings) {
            deleteByUid(coaching);
            // The remote coaching passed is null, so only the stored row's own asset values reach
            // PathLists.
            result.addAll(collectMedia(coaching, null));
        }
        // One deleteAll call receives the paths of all matched coachings; with no matching rows it
        // receives an empty list.
        sync.deleteAll(result);
    }

    public DailyCoaching findByIdAndType(int position, int day, DailyCoachingType type) {
        // The arguments cross over: day is compared with the position column and position with the
        // day-of-week column.
        md0.m_2 byPositionAndType = DailyCoaching.positionProperty.i(day).c(
                DailyCoaching.dayOfWeekProperty.i(position)).c(
                DailyCoaching.typeProperty.i(type));
        return database.p(DailyCoaching.class,
                byPositionAndType,
                DailyCoaching.columns);
    }

    public DailyCoaching findByUid(String uid) {
        return database.p(DailyCoaching.class, DailyCoaching.uidProperty.i(uid),
                DailyCoaching.columns);
    }

    /**
     * Same filter as refreshByType, but the rows are returned instead of removed, with no ordering
     * applied.
     */
    public ArrayList<DailyCoaching> findAllByType(int day, DailyCoachingType type) {
        ArrayList<DailyCoaching> result = new ArrayList<>();
        md0.m_2 byPositionAndType = DailyCoaching.positionProperty.i(day).c(
                DailyCoaching.typeProperty.i(type));
        md0.b0_2 query = new md0.b0_2(DailyCoaching.columns);
        query.k(byPositionAndType);
        SquidCursor cursor = database.K(DailyCoaching.class, query);
        try {
            while (cursor.moveToNext()) {
                DailyCoaching dailyCoaching = new DailyCoaching();
                dailyCoaching.readPropertiesFromCursor(cursor);
                result.add(dailyCoaching);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

}
