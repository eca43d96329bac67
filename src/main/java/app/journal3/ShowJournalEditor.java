/*
 * Side effect value asking for the journal entry editor to open with a given picture URL, which
 * may be null.
 */
package app.journal3;

public final class ShowJournalEditor extends JournalTakePictureEffect.EditorEffect {

   public final String pictureUrl;

   public ShowJournalEditor(String pictureUrl) {
      this.pictureUrl = pictureUrl;
   }

   @Override
   public final String pictureUrl() {
      return pictureUrl;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // Accepts any EditorEffect with the same URL, read through pictureUrl() and compared
      // null-safely, so two distinct instances for one URL are equal.
      if (o instanceof JournalTakePictureEffect.EditorEffect) {
         JournalTakePictureEffect.EditorEffect that = (JournalTakePictureEffect.EditorEffect) o;
         String otherUrl = that.pictureUrl();
         return pictureUrl == null ? otherUrl == null : pictureUrl.equals(otherUrl);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int h = 1;
      h *= 1000003;
      // A null URL hashes as 0, which gives 1000003 overall.
      h ^= pictureUrl == null ? 0 : pictureUrl.hashCode();
      return h;
   }

   @Override
   public final String toString() {
      return "ShowJournalEntryEditor{pictureUrl=" + pictureUrl + "}";
   }
}
