package app.journal3;

/**
 * State of the journal's take-picture screen: the shutter, camera access, the insert-as-text
 * button, errors and the selfie countdown.
 */
public abstract class TakePictureState {
   public abstract boolean isShutterEnabled();

   public abstract boolean shouldAskForCameraAccess();

   public abstract boolean shouldShowCameraAccessDenied();

   public abstract boolean shouldShowInsertAsTextButton();

   public abstract boolean shouldShowGenericError();

   public abstract String selfieCameraOverlayText();

   public abstract long selfieCameraCountdownTicksCounter();

   public abstract boolean isSelfieCaptureEnabled();

   public abstract boolean isSelfieCaptureShown();

   public abstract JournalTakePictureState.Builder toBuilder();

   /**
    * Builds a state; JournalTakePictureState.Builder is the one kind.
    */
   public abstract static class Builder {
   }
}
