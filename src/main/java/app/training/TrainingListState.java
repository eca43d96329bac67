package app.training;

/**
 * State of the downloaded-trainings list; changed by building a new model from its builder.
 */
public interface TrainingListState {
    TrainingListModel.Builder toBuilder();
}
