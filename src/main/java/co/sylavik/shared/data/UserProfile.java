/*
 * Carries a user's profile as a plain object read through getters: identity, contact, display,
 * privacy and creation-time fields. It is built either empty or from a UserProfileParams bundle.
 * That constructor copies seven fields, leaves source unset and sets isPrivate and bio to null.
 * hasFullName and hasPhotoUrl test their fields through a shared helper, and toString prints every
 * field, including email.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

public class UserProfile {
    private String id;
    private String email;
    private String authUid;
    private String fullName;
    private String photoUrl;
    private String source;

    /**
     * Boxed, so getIsPrivate can return null, as it does for every profile built from
     * UserProfileParams.
     */
    Boolean isPrivate;
    private String bio;
    private Long createdAt;
    Boolean hasPlaceholderPhoto;

    public UserProfile() {
    }

    public String getAuthUid() {
        return authUid;
    }

    public String getBio() {
        return bio;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSource() {
        return source;
    }

    public boolean hasFullName() {
        return b2_2.t0(fullName);
    }

    public boolean hasPhotoUrl() {
        return b2_2.t0(photoUrl);
    }

    @Override
    public String toString() {
        // Every value is quoted, so a null field prints as 'null' and a Boolean as 'true' or
        // 'false'.
        return "UserProfile{" +
                "id='" + id + '\'' +
                ", email='" + email + '\'' +
                ", authUid='" + authUid + '\'' +
                ", fullName='" + fullName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", source='" + source + '\'' +
                ", isPrivate='" + isPrivate + '\'' +
                ", bio='" + bio + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", hasPlaceholderPhoto='" + hasPlaceholderPhoto + '\'' +
                '}';
    }

    /**
     * A mutable bundle of public fields that the constructor below copies one by one; any field
     * left unset stays null in the profile.
     */
    public static final class UserProfileParams {
        public String id;
        public Long createdAt;
        public String email;
        public String authUid;
        public String fullName;
        public String photoUrl;
        public Boolean hasPlaceholderPhoto;
    }

    public UserProfile(UserProfileParams params) {
        this.id = params.id;
        this.createdAt = params.createdAt;
        this.email = params.email;
        this.authUid = params.authUid;
        this.fullName = params.fullName;
        this.photoUrl = params.photoUrl;
        this.hasPlaceholderPhoto = params.hasPlaceholderPhoto;
        // Set explicitly because UserProfileParams has no isPrivate or bio field to copy.
        this.isPrivate = null;
        this.bio = null;
    }
}
