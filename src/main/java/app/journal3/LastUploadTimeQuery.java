/*
 * Carries one upload time value and serves two roles. As a mapper it reads the stored last upload
 * time from the database. As a reducer it copies its value into a take-picture state.
 * LoadLastUploadCallback hands it to the container's updateState.
 */
package app.journal3;

import android.database.sqlite.SQLiteDatabase;

import app.encoding.CursorLogger;
import app.eventstore.CursorQuery;
import app.metrics.Window;
import app.metrics.WindowReader;
import app.mvi2.Reducer;

public final class LastUploadTimeQuery implements Reducer, CursorQuery.Mapper {
   public final long lastUploadMs;

   public LastUploadTimeQuery(final long lastUploadMs) {
      this.lastUploadMs = lastUploadMs;
   }

   /**
    * Reads at most one row and hands the cursor to CursorQuery.readCursor together with the stored value.
    */
   @Override public final Object apply(Object t) {
      SQLiteDatabase database = (SQLiteDatabase)t;
      CursorLogger encoding = CursorQuery.DEFAULT_ENCODING;
      String query = "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1";
      return (Window) CursorQuery.readCursor(database.rawQuery(query, new String[0]), new WindowReader(this.lastUploadMs));
   }

   @Override public final Object reduce2(Object state) {
      JournalTakePictureState.Builder builder = ((TakePictureState)state).toBuilder();
      // The same value fills both fields, as decimal text and as the counter; 1500 becomes "1500"
      // and 1500.
      builder.selfieCameraOverlayText = Long.toString(this.lastUploadMs);
      builder.selfieCameraCountdownTicksCounter = this.lastUploadMs;
      return builder.build();
   }

}
