package app.journal3;

/**
 * What the take-picture host posts to its screen: a plain command, or opening the journal
 * editor with the picture just taken.
 */
public interface JournalTakePictureEffect {

   enum Command implements JournalTakePictureEffect {
      SHOW_PHOTO_LIBRARY,
      DISMISS
   }

   abstract class EditorEffect implements JournalTakePictureEffect {
      public abstract String pictureUrl();
   }
}
