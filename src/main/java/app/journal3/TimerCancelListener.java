/*
 * Action that stops the host's event sink timer, when there is one, before posting a screen
 * command. Kind 0 posts SHOW_PHOTO_LIBRARY, and any other kind posts DISMISS.
 */
package app.journal3;

import app.mvi2.Action;
import app.mvi2.MviContainer;

import java.util.Timer;

public final class TimerCancelListener implements Action {

   public final int kind;
   public final JournalTakePictureHost host;

   public TimerCancelListener(JournalTakePictureHost host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override public final void apply2(MviContainer mviContainer) {

      switch(kind) {
         case 0: {
            Timer timer = host.eventSink.timer;
            // The timer may be null, in which case only the command is posted.
            if (timer != null) {
               timer.cancel();
            }
            mviContainer.postSideEffect(JournalTakePictureEffect.Command.SHOW_PHOTO_LIBRARY);
            return;
         }

         // Every kind other than 0 lands here, including negative values.
         default: {
            Timer timer = host.eventSink.timer;
            if (timer != null) {
               timer.cancel();
            }
            mviContainer.postSideEffect(JournalTakePictureEffect.Command.DISMISS);
            return;
         }
      }
   }

}
