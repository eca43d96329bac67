/*
 * Abstract, serializable contract for a pledge card. Subclasses supply the getters. This class
 * derives two blank checks from b2_2.t0 and adds other accessor names, each forwarding to exactly
 * one getter. DailyPledgeInfoModel overrides both blank checks to cache their results.
 */
package pledge.model;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.List;

public abstract class PledgeInfo implements Serializable {
  public abstract String getAlternateScript();

  public abstract String getButtonDeeplink();

  public abstract String getButtonText();

  public abstract String getContent();

  public abstract int getNumberOfUsersPledged();

  public abstract String getPhotoUrl();

  public abstract String getPledge();

  public abstract String getTitle();

  public abstract List<PledgedUser> getVisibleUsersPledged();

  public abstract boolean isActivePledge();

  /**
   * This can be overridden so a subclass can cache it; the result depends only on
   * getAlternateScript.
   */
  public boolean isAlternateScriptBlank() {
    return b2_2.t0(getAlternateScript());
  }

  /**
   * Like the alternate-script check, this depends only on getButtonDeeplink.
   */
  public boolean isButtonDeeplinkBlank() {
    return b2_2.t0(getButtonDeeplink());
  }

  public abstract boolean isPledged();

  public abstract boolean isReleased();

  public abstract boolean isShowFullContent();

  // The names app.postlist.FeedItemMapper reads the pledge under, for its pledge card.

  public String title() {
    return getTitle();
  }

  public String pledge() {
    return getPledge();
  }

  public String content() {
    return getContent();
  }

  /** The user has taken the pledge. */
  public boolean isCompleted() {
    return isPledged();
  }

  public String buttonText() {
    return getButtonText();
  }

  /** Where the pledge button leads. */
  public String challengeClassId() {
    return getButtonDeeplink();
  }

  /**
   * This returns the photo URL under another name.
   */
  public String backgroundUrl() {
    return getPhotoUrl();
  }

  /** How many users have taken the pledge. */
  public int totalDays() {
    return getNumberOfUsersPledged();
  }

  /**
   * This forwards isShowFullContent, so the two always return the same value.
   */
  public boolean isDayVisible() {
    return isShowFullContent();
  }

  /**
   * This forwards isActivePledge, the flag FeedSectionArranger uses for pinning.
   */
  public boolean isTodayButtonVisible() {
    return isActivePledge();
  }

  public List<PledgedUser> visibleUsersPledged() {
    return getVisibleUsersPledged();
  }
}
