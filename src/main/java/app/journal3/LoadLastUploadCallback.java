/*
 * Action that, when applied, asks the container to update state with a LastUploadTimeQuery
 * carrying the stored upload time.
 */
package app.journal3;

import app.mvi2.Action;
import app.mvi2.MviContainer;

public final class LoadLastUploadCallback implements Action {
   public final long lastUploadMs;

   public LoadLastUploadCallback(final long lastUploadMs) {
      this.lastUploadMs = lastUploadMs;
   }

   @Override public final void apply2(MviContainer mviContainer) {
      mviContainer.updateState(new LastUploadTimeQuery(this.lastUploadMs));
   }

}
