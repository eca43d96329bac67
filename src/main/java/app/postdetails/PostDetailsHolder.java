package app.postdetails;

import app.auth.UserAuthManager;
import app.deferred.DeferredPostAction;
import app.deferred.DeferredPostActionBase;
import content.ContentItem;

public final class PostDetailsHolder {

   public final UserAuthManager model;

   public PostDetailsHolder(UserAuthManager model) {
      this.model = model;
   }

   /**
    * An action taken on the post details screen; the presenter hands it on to its view
    * (MultiCallback's default case).
    */
   public interface Action {
   }

   /**
    * Marks where details come from: either a post or a user.
    */
   public interface Source {

      final class PostSource implements Source {

         public final ContentItem post;

         public PostSource(ContentItem post) {
            this.post = post;
         }
      }

      final class UserSource implements Source {

         public final DeferredPostActionBase user;

         /**
          * Only a DeferredPostAction is accepted, although the field is typed as its base class.
          */
         public UserSource(DeferredPostAction user) {
            this.user = user;
         }
      }
   }
}
