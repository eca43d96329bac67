/*
 * Immutable value holding one entry's id, subtitle, duration, download status and progress, media
 * type and image, exposed through the GarviDexEntry getters. The constructor rejects missing
 * required values up front, so equals, hashCode and toString can dereference id, subtitle and type
 * without null checks. downloadProgress and image stay nullable and are null-guarded in each of
 * those methods.
 */
package coaching;

import app.callbacks3.IntHelper;
import app.camera.EnumNames;
import app.camera.impl.ToStringHelper;
import co.sylavik.shared.data.enums.MediaType;

public final class GarviDexEntryModel
        extends GarviDexEntry {
  public final String id;
  public final String subtitle;
  public final long duration;
  public final int downloadStatus;
  public final Integer downloadProgress;
  public final MediaType type;
  public final String image;

  /**
   * Required values are id, subtitle, type and a nonzero downloadStatus; a missing one throws
   * NullPointerException naming the field, and the checks run in field order, so the first missing
   * one is reported.
   */
  public GarviDexEntryModel(String id, String subtitle, long duration, int downloadStatus,
                                  Integer downloadProgress, MediaType type, String image) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    this.duration = duration;
    // the download status is an int-backed enum, 0 stands for null
    if (downloadStatus == 0) {
      throw new NullPointerException("Null downloadStatus");
    }
    this.downloadStatus = downloadStatus;
    this.downloadProgress = downloadProgress;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.image = image;
  }

  @Override
  public Integer getDownloadProgress() {
    return downloadProgress;
  }

  @Override
  public int getDownloadStatus() {
    return downloadStatus;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GarviDexEntry is compared through its getters, not only this class, so another
    // implementation holding the same values counts as equal.
    if (o instanceof GarviDexEntry) {
      GarviDexEntry that = (GarviDexEntry) o;
      return id.equals(that.getId())
          && subtitle.equals(that.getSubtitle())
          && duration == that.getDuration()
          && IntHelper.equal(downloadStatus, that.getDownloadStatus())
          && (downloadProgress == null ? that.getDownloadProgress() == null : downloadProgress.equals(that.getDownloadProgress()))
          && type.equals(that.getType())
          && (image == null ? that.getImage() == null : image.equals(that.getImage()));
    }
    return false;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public MediaType getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // Folds in each field in declaration order by multiplying by 1000003 and XOR-ing in the
    // field's hash, so equal field values give equal results; a null progress or image adds 0.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= subtitle.hashCode();
    h *= 1000003;
    // Mixes the high and low 32 bits of duration: for 0x100000005 the high word 1 XOR the low word
    // 5 gives 4.
    h ^= (int) (duration ^ duration >>> 32);
    h *= 1000003;
    h ^= IntHelper.hash(downloadStatus);
    h *= 1000003;
    h ^= downloadProgress == null ? 0 : downloadProgress.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= image != null ? image.hashCode() : 0;
    return h;
  }

  @Override
  public String toString() {
    // downloadStatus is printed through its name lookup rather than as the raw int.
    return ToStringHelper.finish(new StringBuilder("GarviDexEntryModel{id=").append(id).append(", subtitle=").append(subtitle)
        .append(", duration=").append(duration).append(", downloadStatus=").append(EnumNames.downloadStateNameOrNull(downloadStatus))
        .append(", downloadProgress=").append(downloadProgress).append(", type=").append(type).append(", image="), image, "}");
  }
}
