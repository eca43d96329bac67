/*
 * Immutable value holder for campaign install attribution: two required identifiers and five
 * optional UTM fields. The constructor rejects null for the first two, and equals, hashCode and
 * toString treat the other five as nullable. equals accepts any CampaignInstallParameters and
 * compares through its getters, so it can match other implementations of that type.
 */
package campaign.install;

public final class AutoValueCampaignInstallParameters extends CampaignInstallParameters {
  public final String clickId;
  public final String browserId;
  public final String utmSource;
  public final String utmMedium;
  public final String utmCampaign;
  public final String utmTerm;
  public final String utmContent;

  public AutoValueCampaignInstallParameters(
      String clickId,
      String browserId,
      String utmSource,
      String utmMedium,
      String utmCampaign,
      String utmTerm,
      String utmContent) {
    // The null checks run in argument order, so when both ids are null the message names fbc. The
    // UTM fields accept null without a check.
    if (clickId == null) {
      throw new NullPointerException("Null fbc");
    }
    this.clickId = clickId;
    if (browserId == null) {
      throw new NullPointerException("Null fbp");
    }
    this.browserId = browserId;
    this.utmSource = utmSource;
    this.utmMedium = utmMedium;
    this.utmCampaign = utmCampaign;
    this.utmTerm = utmTerm;
    this.utmContent = utmContent;
  }

  @Override
  public final String getClickId() {
    return clickId;
  }

  @Override
  public final String getBrowserId() {
    return browserId;
  }

  @Override
  public final String getUtmCampaign() {
    return utmCampaign;
  }

  @Override
  public final String getUtmContent() {
    return utmContent;
  }

  @Override
  public final String getUtmMedium() {
    return utmMedium;
  }

  @Override
  public final String getUtmSource() {
    return utmSource;
  }

  @Override
  public final String getUtmTerm() {
    return utmTerm;
  }

  @Override
  public final String toString() {
    return "CampaignInstallParameters{"
        + "fbc=" + clickId + ", "
        + "fbp=" + browserId + ", "
        + "utmSource=" + utmSource + ", "
        + "utmMedium=" + utmMedium + ", "
        + "utmCampaign=" + utmCampaign + ", "
        + "utmTerm=" + utmTerm + ", "
        + "utmContent=" + utmContent
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CampaignInstallParameters) {
      CampaignInstallParameters that = (CampaignInstallParameters) o;
      // clickId and browserId are dereferenced directly because the constructor guarantees them.
      // Each UTM clause treats two nulls as equal and null against a value as unequal; for
      // example, utmTerm null on both sides passes.
      return this.clickId.equals(that.getClickId())
          && this.browserId.equals(that.getBrowserId())
          && (this.utmSource == null ? (that.getUtmSource() == null) : this.utmSource.equals(that.getUtmSource()))
          && (this.utmMedium == null ? (that.getUtmMedium() == null) : this.utmMedium.equals(that.getUtmMedium()))
          && (this.utmCampaign == null ? (that.getUtmCampaign() == null) : this.utmCampaign.equals(that.getUtmCampaign()))
          && (this.utmTerm == null ? (that.getUtmTerm() == null) : this.utmTerm.equals(that.getUtmTerm()))
          && (this.utmContent == null ? (that.getUtmContent() == null) : this.utmContent.equals(that.getUtmContent()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
    // field's hash, counting null as 0; int overflow simply wraps. After the first step h$ is
    // 1000003, and then clickId's hash is XORed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clickId.hashCode();
    h$ *= 1000003;
    h$ ^= browserId.hashCode();
    h$ *= 1000003;
    h$ ^= (utmSource == null) ? 0 : utmSource.hashCode();
    h$ *= 1000003;
    h$ ^= (utmMedium == null) ? 0 : utmMedium.hashCode();
    h$ *= 1000003;
    h$ ^= (utmCampaign == null) ? 0 : utmCampaign.hashCode();
    h$ *= 1000003;
    h$ ^= (utmTerm == null) ? 0 : utmTerm.hashCode();
    h$ *= 1000003;
    h$ ^= (utmContent == null) ? 0 : utmContent.hashCode();
    return h$;
  }

}
