/*
 * Abstract value holding an optional category item and a list of training items, read through two
 * accessors.
 */
package app.training.usecase;

import java.util.List;

import app.coaching3.GarviDexItem;
import training.TrainingItem;

public abstract class DownloadedTrainingsResult {
  /**
   * @return category data
   */
  public abstract GarviDexItem trainingCategoryData();

  public abstract List<TrainingItem> trainingList();
}
