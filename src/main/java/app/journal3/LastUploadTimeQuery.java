package app.journal3;

import android.database.sqlite.SQLiteDatabase;

import app.mvi2.Reducer;
import z30.l_2;
import z30.m_2;

public final class LastUploadTimeQuery implements Reducer, m_2.a_2 {
   public final long lastUploadMs;

   public LastUploadTimeQuery(final long lastUploadMs) {
      this.lastUploadMs = lastUploadMs;
   }

   /**
    * Reads at most one row and hands the cursor to m_2.o together with the stored value.
    */
   @Override public final Object apply(Object t) {
      SQLiteDatabase database = (SQLiteDatabase)t;
      p30.b_2 encoding = m_2.h;
      String query = "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1";
      return (v30.f_2) m_2.o(database.rawQuery(query, new String[0]), new l_2(this.lastUploadMs));
   }

   /**
    * Writes the same value twice, as text and as the counter: 1500 gives overlay text "1500" and
    * counter 1500. build() still throws if the incoming state lacks a required field.
    */
   @Override public final Object reduce2(Object state) {
      JournalTakePictureState.Builder builder = ((TakePictureState)state).toBuilder();
      builder.selfieCameraOverlayText = Long.toString(this.lastUploadMs);
      builder.selfieCameraCountdownTicksCounter = this.lastUploadMs;
      return builder.build();
   }

}
