/*
 * A value type implementing ParentInfo from two required strings. getParentId returns fullName and
 * getParentName returns photoUrl. equals and hashCode go by those two values.
 */
package app.postdetails;

import app.camera.impl.ToStringHelper;

public final class UserInfo extends PostDetailsPresenter.ParentInfo {

   public final String fullName;

   public final String photoUrl;

   /**
    * fullName is checked first; a null in either argument throws NullPointerException naming that
    * field.
    */
   public UserInfo(String fullName, String photoUrl) {
      if (fullName == null) {
         throw new NullPointerException("Null fullName");
      } else {
         this.fullName = fullName;
         if (photoUrl == null) {
            throw new NullPointerException("Null photoUrl");
         } else {
            this.photoUrl = photoUrl;
         }
      }
   }

   @Override
   public final String getParentId() {
      return this.fullName;
   }

   @Override
   public final String getParentName() {
      return this.photoUrl;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof PostDetailsPresenter.ParentInfo)) {
         return false;
      } else {
         PostDetailsPresenter.ParentInfo that = (PostDetailsPresenter.ParentInfo)o;
         // Compared through the other object's getters, so any ParentInfo whose id equals fullName
         // and whose name equals photoUrl is equal.
         if(this.fullName.equals(that.getParentId())) {
            if(this.photoUrl.equals(that.getParentName())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int h = 1;
      // Starts from 1 and folds fullName and then photoUrl in as h = h * 1000003 ^ hash, the same
      // order equals uses.
      h = (h * 1000003 ^ this.fullName.hashCode()) * 1000003 ^ this.photoUrl.hashCode();
      return h;
   }

   @Override
   public final String toString() {
      return ToStringHelper.appendAndClose(new StringBuilder("UserInfo{fullName=").append(this.fullName).append(", photoUrl="), this.photoUrl, "}");
   }
}
