/*
 * An immutable snapshot built only through Builder. The constructor copies the builder's three
 * fields, and toBuilder copies them back so a caller can change one and build again. The trainings
 * list is shared by reference, not copied.
 */
package app.training;

import java.util.List;

import training.TrainingItem;

/**
 * What the downloaded-trainings list shows: the trainings, their summary, and whether the user is
 * premium.
 */
public final class TrainingListModel implements TrainingListState {
    public final Boolean isUserPremium;
    public final List<TrainingItem> trainingList;
    public final Object summary;

    /**
     * An untouched Builder gives all three fields as null. That is the presenter's starting state.
     */
    TrainingListModel(Builder builder) {
        this.isUserPremium = builder.isUserPremium;
        this.trainingList = builder.trainingList;
        this.summary = builder.summary;
    }

    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.isUserPremium = isUserPremium;
        builder.trainingList = trainingList;
        builder.summary = summary;
        return builder;
    }

    public static final class Builder {
        public Boolean isUserPremium;
        public List<TrainingItem> trainingList;
        public Object summary;

        public TrainingListModel build() {
            return new TrainingListModel(this);
        }
    }
}
