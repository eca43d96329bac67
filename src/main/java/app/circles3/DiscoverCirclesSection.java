/*
 * Holds one discover section of circles: a list of circle items plus an optional title and
 * subtitle, read through the CirclesDiscoverSectionModel getters. All fields are final and set
 * once, and two sections compare and hash by the content of those three values.
 */
package app.circles3;

import java.util.List;
import java.util.Optional;

import text.ListStringFormatter;

public final class DiscoverCirclesSection extends CirclesDiscoverSectionModel {

   public final List<CircleItem> circles;

   public final Optional<String> title;

   public final Optional<String> subtitle;

   /**
    * Title and subtitle must be non-null Optionals, with an absent one passed as Optional.empty();
    * null throws NullPointerException naming the field. Circles is stored as given, without a
    * check.
    */
   public DiscoverCirclesSection(List<CircleItem> circles, Optional<String> title, Optional<String> subtitle) {
      if (title == null) {
         throw new NullPointerException("Null title");
      } else {
         this.title = title;
         if (subtitle == null) {
            throw new NullPointerException("Null subtitle");
         } else {
            this.subtitle = subtitle;
            this.circles = circles;
         }
      }
   }

   @Override
   public final List<CircleItem> getCircles() {
      return this.circles;
   }

   @Override
   public final Optional<String> getSubtitle() {
      return this.subtitle;
   }

   @Override
   public final Optional<String> getTitle() {
      return this.title;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof CirclesDiscoverSectionModel)) {
         return false;
      } else {
         CirclesDiscoverSectionModel that = (CirclesDiscoverSectionModel)o;
         // Checks title, then subtitle, then circles, stopping at the first mismatch; the other
         // side is read through its getters, so any CirclesDiscoverSectionModel with the same
         // three values is equal.
         if(this.title.equals(that.getTitle())?(this.subtitle.equals(that.getSubtitle())?this.circles.equals(that.getCircles()):false):false) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int h = 1;
      // Folds each field in the order equals checks them, starting from 1: h = h * 1000003 ^
      // field.hashCode().
      int h1 = (h * 1000003 ^ this.title.hashCode()) * 1000003 ^ this.subtitle.hashCode();
      h1 = h1 * 1000003 ^ this.circles.hashCode();
      return h1;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CirclesDiscoverSectionModel{title=");
      builder = builder.append(this.title).append(", subtitle=").append(this.subtitle).append(", circles=");
      return ListStringFormatter.appendAndClose(builder, this.circles, "}");
   }
}
