/*
 * Holds one immutable snapshot of the take-picture screen: permission prompts, error and button
 * visibility, shutter and selfie flags, an overlay text and a countdown tick value. Instances are
 * made through the nested Builder, whose boxed fields start as null so that unset properties can
 * be detected. Build refuses to create a state while any property other than the overlay text is
 * unset. toBuilder copies a snapshot back into a Builder, so callers change a few fields and build
 * a new state rather than mutating this one.
 */
package app.journal3;

public final class JournalTakePictureState extends TakePictureState {

   public final boolean isShutterEnabled;
   public final boolean shouldAskForCameraAccess;
   public final boolean shouldShowCameraAccessDenied;
   public final boolean shouldShowInsertAsTextButton;
   public final boolean shouldShowGenericError;
   public final String selfieCameraOverlayText;
   public final long selfieCameraCountdownTicksCounter;
   public final boolean isSelfieCaptureEnabled;
   public final boolean isSelfieCaptureShown;

   public JournalTakePictureState(boolean isShutterEnabled, boolean shouldAskForCameraAccess,
                                  boolean shouldShowCameraAccessDenied, boolean shouldShowInsertAsTextButton,
                                  boolean shouldShowGenericError, String selfieCameraOverlayText,
                                  long selfieCameraCountdownTicksCounter, boolean isSelfieCaptureEnabled,
                                  boolean isSelfieCaptureShown) {
      this.isShutterEnabled = isShutterEnabled;
      this.shouldAskForCameraAccess = shouldAskForCameraAccess;
      this.shouldShowCameraAccessDenied = shouldShowCameraAccessDenied;
      this.shouldShowInsertAsTextButton = shouldShowInsertAsTextButton;
      this.shouldShowGenericError = shouldShowGenericError;
      this.selfieCameraOverlayText = selfieCameraOverlayText;
      this.selfieCameraCountdownTicksCounter = selfieCameraCountdownTicksCounter;
      this.isSelfieCaptureEnabled = isSelfieCaptureEnabled;
      this.isSelfieCaptureShown = isSelfieCaptureShown;
   }

   @Override
   public final boolean isSelfieCaptureEnabled() {
      return isSelfieCaptureEnabled;
   }

   @Override
   public final boolean isSelfieCaptureShown() {
      return isSelfieCaptureShown;
   }

   @Override
   public final boolean isShutterEnabled() {
      return isShutterEnabled;
   }

   @Override
   public final long selfieCameraCountdownTicksCounter() {
      return selfieCameraCountdownTicksCounter;
   }

   @Override
   public final String selfieCameraOverlayText() {
      return selfieCameraOverlayText;
   }

   /**
    * Compares against any TakePictureState through its accessors, not only this class, so another
    * implementation holding the same nine values is equal. The overlay text is compared
    * null-safely, and every other property must match exactly.
    */
   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof TakePictureState) {
         TakePictureState that = (TakePictureState) o;
         return isShutterEnabled == that.isShutterEnabled()
               && shouldAskForCameraAccess == that.shouldAskForCameraAccess()
               && shouldShowCameraAccessDenied == that.shouldShowCameraAccessDenied()
               && shouldShowInsertAsTextButton == that.shouldShowInsertAsTextButton()
               && shouldShowGenericError == that.shouldShowGenericError()
               && (selfieCameraOverlayText == null
                     ? that.selfieCameraOverlayText() == null
                     : selfieCameraOverlayText.equals(that.selfieCameraOverlayText()))
               && selfieCameraCountdownTicksCounter == that.selfieCameraCountdownTicksCounter()
               && isSelfieCaptureEnabled == that.isSelfieCaptureEnabled()
               && isSelfieCaptureShown == that.isSelfieCaptureShown();
      }
      return false;
   }

   @Override
   public final boolean shouldAskForCameraAccess() {
      return shouldAskForCameraAccess;
   }

   @Override
   public final boolean shouldShowCameraAccessDenied() {
      return shouldShowCameraAccessDenied;
   }

   @Override
   public final boolean shouldShowGenericError() {
      return shouldShowGenericError;
   }

   @Override
   public final int hashCode() {
      // Mixes in each property in declaration order by multiplying by 1000003 and XOR-ing its
      // hash. A boolean adds 1231 for true and 1237 for false, the values Boolean.hashCode uses,
      // and a null overlay text adds 0.
      int h = 1;
      h *= 1000003;
      h ^= isShutterEnabled ? 1231 : 1237;
      h *= 1000003;
      h ^= shouldAskForCameraAccess ? 1231 : 1237;
      h *= 1000003;
      h ^= shouldShowCameraAccessDenied ? 1231 : 1237;
      h *= 1000003;
      h ^= shouldShowInsertAsTextButton ? 1231 : 1237;
      h *= 1000003;
      h ^= shouldShowGenericError ? 1231 : 1237;
      h *= 1000003;
      h ^= selfieCameraOverlayText == null ? 0 : selfieCameraOverlayText.hashCode();
      h *= 1000003;
      // Folds the 64-bit counter into an int by XOR-ing its high and low halves, as Long.hashCode
      // does; a counter of 5 gives 5, while 1L << 32 gives 1.
      h ^= (int) ((selfieCameraCountdownTicksCounter >>> 32) ^ selfieCameraCountdownTicksCounter);
      h *= 1000003;
      h ^= isSelfieCaptureEnabled ? 1231 : 1237;
      h *= 1000003;
      h ^= isSelfieCaptureShown ? 1231 : 1237;
      return h;
   }

   @Override
   public final boolean shouldShowInsertAsTextButton() {
      return shouldShowInsertAsTextButton;
   }

   /**
    * Returns a Builder already holding all nine values of this state, so build on it succeeds
    * unless a caller sets a required field back to null.
    */
   @Override
   public final Builder toBuilder() {
      return new Builder(this);
   }

   @Override
   public final String toString() {
      return "JournalTakePictureState{isShutterEnabled=" + isShutterEnabled
            + ", shouldAskForCameraAccess=" + shouldAskForCameraAccess
            + ", shouldShowCameraAccessDenied=" + shouldShowCameraAccessDenied
            + ", shouldShowInsertAsTextButton=" + shouldShowInsertAsTextButton
            + ", shouldShowGenericError=" + shouldShowGenericError
            + ", selfieCameraOverlayText=" + selfieCameraOverlayText
            + ", selfieCameraCountdownTicksCounter=" + selfieCameraCountdownTicksCounter
            + ", isSelfieCaptureEnabled=" + isSelfieCaptureEnabled
            + ", isSelfieCaptureShown=" + isSelfieCaptureShown + "}";
   }

   /**
    * Mutable counterpart of the state with public boxed fields, where null means a property has
    * not been set yet.
    */
   public static final class Builder extends TakePictureState.Builder {
      public Boolean isShutterEnabled;
      public Boolean shouldAskForCameraAccess;
      public Boolean shouldShowCameraAccessDenied;
      public Boolean shouldShowInsertAsTextButton;
      public Boolean shouldShowGenericError;
      public String selfieCameraOverlayText;
      public Long selfieCameraCountdownTicksCounter;
      public Boolean isSelfieCaptureEnabled;
      public Boolean isSelfieCaptureShown;

      /**
       * Starts with every property null; each required one must be assigned before build.
       */
      public Builder() {
      }

      /**
       * Copies all nine values from any TakePictureState through its accessors, boxing the
       * primitives, so the builder starts complete.
       */
      public Builder(TakePictureState source) {
         isShutterEnabled = source.isShutterEnabled();
         shouldAskForCameraAccess = source.shouldAskForCameraAccess();
         shouldShowCameraAccessDenied = source.shouldShowCameraAccessDenied();
         shouldShowInsertAsTextButton = source.shouldShowInsertAsTextButton();
         shouldShowGenericError = source.shouldShowGenericError();
         selfieCameraOverlayText = source.selfieCameraOverlayText();
         selfieCameraCountdownTicksCounter = source.selfieCameraCountdownTicksCounter();
         isSelfieCaptureEnabled = source.isSelfieCaptureEnabled();
         isSelfieCaptureShown = source.isSelfieCaptureShown();
      }

      public final JournalTakePictureState build() {
         // Collects the name of each unset required property in declaration order, each preceded
         // by a space. For example, with only isShutterEnabled and shouldShowGenericError unset,
         // the message becomes "Missing required properties: isShutterEnabled
         // shouldShowGenericError".
         String missing;
         if (isShutterEnabled == null) {
            missing = " isShutterEnabled";
         } else {
            missing = "";
         }
         if (shouldAskForCameraAccess == null) {
            missing = missing.concat(" shouldAskForCameraAccess");
         }
         if (shouldShowCameraAccessDenied == null) {
            missing = missing.concat(" shouldShowCameraAccessDenied");
         }
         if (shouldShowInsertAsTextButton == null) {
            missing = missing.concat(" shouldShowInsertAsTextButton");
         }
         if (shouldShowGenericError == null) {
            missing = missing.concat(" shouldShowGenericError");
         }
         // The overlay text has no check among these, so it may stay null. The countdown counter
         // is boxed in the builder, so it must be set even when its value is zero.
         if (selfieCameraCountdownTicksCounter == null) {
            missing = missing.concat(" selfieCameraCountdownTicksCounter");
         }
         if (isSelfieCaptureEnabled == null) {
            missing = missing.concat(" isSelfieCaptureEnabled");
         }
         if (isSelfieCaptureShown == null) {
            missing = missing.concat(" isSelfieCaptureShown");
         }
         // An empty list of names means every required property is set. Otherwise nothing is
         // built, and one IllegalStateException names all the missing properties at once.
         if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
         }
         // The boxed values are unboxed into the primitive constructor parameters; this point is
         // only reached once the null checks above have passed.
         return new JournalTakePictureState(isShutterEnabled, shouldAskForCameraAccess, shouldShowCameraAccessDenied,
               shouldShowInsertAsTextButton, shouldShowGenericError, selfieCameraOverlayText,
               selfieCameraCountdownTicksCounter, isSelfieCaptureEnabled, isSelfieCaptureShown);
      }
   }

}
