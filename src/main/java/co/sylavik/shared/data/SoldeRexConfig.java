/*
 * Holds a challenge id, its name and whether automated content is allowed, as a plain value object
 * whose equals, hashCode and toString all cover those three fields.
 */
package co.sylavik.shared.data;

import java.util.Objects;
import checks.NullChecks;

public final class SoldeRexConfig {

  /**
   * The fields are public and mutable, so changing one after the object is used as a hash key
   * changes its hashCode.
   */
  public String challengeId;
  public String challengeName;
  public boolean isAutomatedContentAllowed;

  /**
   * Leaves both strings null; only the three-argument constructor passes them through NullChecks.
   */
  public SoldeRexConfig() {

  }

  public SoldeRexConfig(String challengeId, String challengeName, boolean
  isAutomatedContentAllowed) {
    NullChecks.checkNotNull(challengeId, "challengeId==null");
    NullChecks.checkNotNull(challengeName, "challengeName==null");
    this.challengeId = challengeId;
    this.challengeName = challengeName;
    this.isAutomatedContentAllowed = isAutomatedContentAllowed;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SoldeRexConfig that = (SoldeRexConfig) o;
    return isAutomatedContentAllowed == that.isAutomatedContentAllowed && Objects.equals(challengeId,
    that.challengeId) && Objects.equals(challengeName, that.challengeName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(challengeId, challengeName, isAutomatedContentAllowed);
  }

  @Override
  public String toString() {
    return "SoldeRexConfig{" +
      "challengeId='" + challengeId + '\'' +
      ", challengeName='" + challengeName + '\'' +
      ", isAutomatedContentAllowed=" + isAutomatedContentAllowed +
      '}';
  }
}
