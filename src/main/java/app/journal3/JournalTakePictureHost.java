/*
 * Drives the take-picture screen for a journal entry. The constructor seeds the presenter with a
 * state in which only the insert-as-text button is shown. The two callbacks turn camera permission
 * results and a captured picture into actions dispatched on the presenter. TimerCancelListener
 * reads the event sink's timer through the public eventSink field.
 */
package app.journal3;

import app.capture.EventSink;
import androidx.lifecycle.DefaultLifecycleObserver;
import app.congrat.scenes.MultiTaskHandler;
import app.content3.ItemsObservable;
import app.continuations.ActionCallback;
import app.mvi2.Presenter;
import co.sylavik.shared.Ln;

/**
* Mvi host for taking a picture for a journal entry.
*/
public final class JournalTakePictureHost extends Presenter<TakePictureState, JournalTakePictureEffect> implements DefaultLifecycleObserver {

   private static final String TAG = "JournalTakePictureMviHost";

   public final ItemsObservable store;
   public final EventSink eventSink;

   public JournalTakePictureHost(final ItemsObservable store, final EventSink eventSink) {
      super(initialState());
      this.store = store;
      this.eventSink = eventSink;
   }

   /**
    * Every required builder property is set here, because build throws while any of them is null;
    * selfieCameraOverlayText is optional and stays null.
    */
   private static JournalTakePictureState initialState() {
      JournalTakePictureState.Builder builder = new JournalTakePictureState.Builder();
      builder.shouldShowInsertAsTextButton = Boolean.TRUE;
      builder.shouldAskForCameraAccess = Boolean.FALSE;
      builder.shouldShowCameraAccessDenied = Boolean.FALSE;
      builder.shouldShowGenericError = Boolean.FALSE;
      builder.isShutterEnabled = Boolean.FALSE;
      builder.isSelfieCaptureEnabled = Boolean.FALSE;
      builder.isSelfieCaptureShown = Boolean.FALSE;
      builder.selfieCameraCountdownTicksCounter = 0L;
      return builder.build();
   }

   public void onCameraState(PermissionState cameraState) {
      // An UNINITIATED permission dispatches nothing, so the state is left as it is until a real
      // result arrives.
      if(cameraState == PermissionState.UNINITIATED){
         return;
      }
      this.dispatchAction(new MultiTaskHandler(cameraState, 4));
   }

   public void onPictureTaken(String pictureUri) {
      Ln.d(TAG, "Picture taken: [" + pictureUri + "] - go to journal entry editor");
      this.dispatchAction(new ActionCallback(pictureUri, 7));
   }

}
