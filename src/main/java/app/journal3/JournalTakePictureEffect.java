package app.journal3;

/**
 * What the take-picture host posts to its screen: a plain command (among them the camera
 * permission dialog's choices), or opening the journal
 * editor with the picture just taken.
 */
public interface JournalTakePictureEffect {

   enum Command implements JournalTakePictureEffect {
      SHOW_PHOTO_LIBRARY,
      DISMISS,
      OPEN_SETTINGS,
      REQUEST_CAMERA_ACCESS
   }

   abstract class EditorEffect implements JournalTakePictureEffect {
      public abstract String pictureUrl();
   }
}
