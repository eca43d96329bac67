/*
 * Immutable PledgeInfo for one daily pledge card, holding counts, texts, the button target, the
 * visible pledgers and flags. The two blank checks inherited from PledgeInfo are computed once per
 * instance and cached with double-checked locking. equals, hashCode and toString forward to
 * isSameAs, computeHashCode and describe. FeedSectionArranger reads isPledged and isActivePledge
 * to decide whether the post is pinned.
 */
package pledge.model;

import java.util.List;

public final class DailyPledgeInfoModel extends PledgeInfo {
  /**
   * PledgeInfo also exposes this count as totalDays.
   */
  public final int numberOfUsersPledged;
  public final boolean isPledged;
  public final String title;
  public final String pledge;
  public final String content;
  public final boolean showFullContent;
  public final String buttonText;
  public final String buttonDeeplink;
  public final String alternateScript;
  public final List<PledgedUser> visibleUsersPledged;
  public final String photoUrl;
  /**
   * FeedSectionArranger pins the post when this is true and isPledged is false.
   */
  public final boolean isActivePledge;
  public final boolean isReleased;

  /**
   * title, pledge, content, visibleUsersPledged and photoUrl are required, and each throws
   * NullPointerException when null. buttonText, buttonDeeplink and alternateScript may be null.
   * The list is stored as given, not copied, so later changes by the caller show through.
   */
  public DailyPledgeInfoModel(
      int numberOfUsersPledged,
      boolean isPledged,
      String title,
      String pledge,
      String content,
      boolean showFullContent,
      String buttonText,
      String buttonDeeplink,
      String alternateScript,
      List<PledgedUser> visibleUsersPledged,
      String photoUrl,
      boolean isActivePledge,
      boolean isReleased) {
    this.numberOfUsersPledged = numberOfUsersPledged;
    this.isPledged = isPledged;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (pledge == null) {
      throw new NullPointerException("Null pledge");
    }
    this.pledge = pledge;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    this.showFullContent = showFullContent;
    this.buttonText = buttonText;
    this.buttonDeeplink = buttonDeeplink;
    this.alternateScript = alternateScript;
    if (visibleUsersPledged == null) {
      throw new NullPointerException("Null visibleUsersPledged");
    }
    this.visibleUsersPledged = visibleUsersPledged;
    if (photoUrl == null) {
      throw new NullPointerException("Null photoUrl");
    }
    this.photoUrl = photoUrl;
    this.isActivePledge = isActivePledge;
    this.isReleased = isReleased;
  }

  @Override
  public final int getNumberOfUsersPledged() {
    return numberOfUsersPledged;
  }

  @Override
  public final boolean isPledged() {
    return isPledged;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final String getPledge() {
    return pledge;
  }

  @Override
  public final String getContent() {
    return content;
  }

  @Override
  public final boolean isShowFullContent() {
    return showFullContent;
  }

  @Override
  public final String getButtonText() {
    return buttonText;
  }

  @Override
  public final String getButtonDeeplink() {
    return buttonDeeplink;
  }

  @Override
  public final String getAlternateScript() {
    return alternateScript;
  }

  @Override
  public final List<PledgedUser> getVisibleUsersPledged() {
    return visibleUsersPledged;
  }

  @Override
  public final String getPhotoUrl() {
    return photoUrl;
  }

  @Override
  public final boolean isActivePledge() {
    return isActivePledge;
  }

  @Override
  public final boolean isReleased() {
    return isReleased;
  }

  /**
   * The Set flag marks the cached value as valid. Both fields are transient, so a deserialized
   * copy starts unset and computes the value again.
   */
  public transient volatile boolean isAlternateScriptBlankSet;
  public transient volatile boolean isAlternateScriptBlankCached;
  @Override
  public final boolean isAlternateScriptBlank() {
    // The first check, outside the lock, keeps repeated calls lock-free; the second check, inside
    // the lock, stops two threads from both computing.
    if (!isAlternateScriptBlankSet) {
      synchronized (this) {
        if (!isAlternateScriptBlankSet) {
          isAlternateScriptBlankCached = super.isAlternateScriptBlank();
          // The flag is written after the cached value. Because it is volatile, a thread that
          // reads true also sees the stored result.
          isAlternateScriptBlankSet = true;
        }
      }
    }
    return isAlternateScriptBlankCached;
  }
  public transient volatile boolean isButtonDeeplinkBlankSet;
  public transient volatile boolean isButtonDeeplinkBlankCached;
  @Override
  public final boolean isButtonDeeplinkBlank() {
    if (!isButtonDeeplinkBlankSet) {
      synchronized (this) {
        if (!isButtonDeeplinkBlankSet) {
          // This follows the same pattern as the alternate-script check and caches the parent's
          // answer for the button deeplink.
          isButtonDeeplinkBlankCached = super.isButtonDeeplinkBlank();
          isButtonDeeplinkBlankSet = true;
        }
      }
    }
    return isButtonDeeplinkBlankCached;
  }
  @Override
  public final boolean equals(Object o) {
    return isSameAs(o);
  }
  @Override
  public final int hashCode() {
    return computeHashCode();
  }
  @Override
  public final String toString() {
    return describe();
  }

  /**
   * Any PledgeInfo is compared through its getters. Strings that can be null match when both are
   * null or both are equal, and the pledger lists are compared with List.equals, element by
   * element in order.
   */
  public final boolean isSameAs(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PledgeInfo) {
      PledgeInfo that = (PledgeInfo) o;
      return (this.numberOfUsersPledged == that.getNumberOfUsersPledged())
           && (this.isPledged == that.isPledged())
           && (this.title.equals(that.getTitle()))
           && (this.pledge.equals(that.getPledge()))
           && (this.content.equals(that.getContent()))
           && (this.showFullContent == that.isShowFullContent())
           && (this.buttonText == null ? that.getButtonText() == null : this.buttonText.equals(that.getButtonText()))
           && (this.buttonDeeplink == null ? that.getButtonDeeplink() == null : this.buttonDeeplink.equals(that.getButtonDeeplink()))
           && (this.alternateScript == null ? that.getAlternateScript() == null : this.alternateScript.equals(that.getAlternateScript()))
           && (this.visibleUsersPledged.equals(that.getVisibleUsersPledged()))
           && (this.photoUrl.equals(that.getPhotoUrl()))
           && (this.isActivePledge == that.isActivePledge())
           && (this.isReleased == that.isReleased());
    }
    return false;
  }

  public final int computeHashCode() {
    // This covers the same fields as isSameAs, so equal objects hash equally. Booleans add 1231 or
    // 1237 like Boolean.hashCode, and null strings add 0. The count is XORed in directly: 1 *
    // 1000003 = 1000003, and XOR with 4 pledgers gives 1000007.
    int h = 1;
    h *= 1000003;
    h ^= this.numberOfUsersPledged;
    h *= 1000003;
    h ^= this.isPledged ? 1231 : 1237;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.pledge.hashCode();
    h *= 1000003;
    h ^= this.content.hashCode();
    h *= 1000003;
    h ^= this.showFullContent ? 1231 : 1237;
    h *= 1000003;
    h ^= (this.buttonText == null) ? 0 : this.buttonText.hashCode();
    h *= 1000003;
    h ^= (this.buttonDeeplink == null) ? 0 : this.buttonDeeplink.hashCode();
    h *= 1000003;
    h ^= (this.alternateScript == null) ? 0 : this.alternateScript.hashCode();
    h *= 1000003;
    h ^= this.visibleUsersPledged.hashCode();
    h *= 1000003;
    h ^= this.photoUrl.hashCode();
    h *= 1000003;
    h ^= this.isActivePledge ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isReleased ? 1231 : 1237;
    return h;
  }

  /**
   * All thirteen fields are listed, with null values printed as "null".
   */
  public final String describe() {
    return "DailyPledgeInfoModel{"
         + "numberOfUsersPledged=" + numberOfUsersPledged + ", "
         + "isPledged=" + isPledged + ", "
         + "title=" + title + ", "
         + "pledge=" + pledge + ", "
         + "content=" + content + ", "
         + "showFullContent=" + showFullContent + ", "
         + "buttonText=" + buttonText + ", "
         + "buttonDeeplink=" + buttonDeeplink + ", "
         + "alternateScript=" + alternateScript + ", "
         + "visibleUsersPledged=" + visibleUsersPledged + ", "
         + "photoUrl=" + photoUrl + ", "
         + "isActivePledge=" + isActivePledge + ", "
         + "isReleased=" + isReleased
        + "}";
  }
}
