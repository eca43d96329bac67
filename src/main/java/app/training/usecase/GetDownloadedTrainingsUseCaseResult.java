/*
 * Concrete DownloadedTrainingsResult with value semantics: the category item may be null but the
 * training list may not. equals, hashCode and toString all cover both fields.
 */
package app.training.usecase;

import java.util.List;

import app.coaching3.GarviDexItem;
import training.TrainingItem;

public final class GetDownloadedTrainingsUseCaseResult extends DownloadedTrainingsResult {
  public final GarviDexItem trainingCategoryData;
  public final List<TrainingItem>               trainingList;

  public GetDownloadedTrainingsUseCaseResult(GarviDexItem trainingCategoryData,
      List<TrainingItem> trainingList) {
    this.trainingCategoryData = trainingCategoryData;
    // A null list fails at construction with NullPointerException, so trainingList() never returns
    // null.
    if (trainingList == null) {
      throw new NullPointerException("Null trainingList");
    }
    this.trainingList = trainingList;
  }

  /**
   * @return category data
   */
  @Override
  public GarviDexItem trainingCategoryData() {
    return trainingCategoryData;
  }

  @Override
  public List<TrainingItem> trainingList() {
    return trainingList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds against any DownloadedTrainingsResult with equal values through its
    // accessors, not only against this class.
    if (o instanceof DownloadedTrainingsResult) {
      DownloadedTrainingsResult that = (DownloadedTrainingsResult) o;
      return (this.trainingCategoryData == null ? that.trainingCategoryData() == null :
          this.trainingCategoryData.equals(that.trainingCategoryData()))
          && this.trainingList.equals(that.trainingList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the 1000003 multiplier and XOR; a null category contributes 0, so
    // the list alone then sets the hash.
    int h = 1;
    h *= 1000003;
    h ^= (trainingCategoryData == null) ? 0 : trainingCategoryData.hashCode();
    h *= 1000003;
    h ^= trainingList.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetDownloadedTrainingsUseCaseResult{"
        + "trainingCategoryData=" + trainingCategoryData + ", "
        + "trainingList=" + trainingList
        + "}";
  }
}
