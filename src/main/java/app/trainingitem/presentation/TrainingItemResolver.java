package app.trainingitem.presentation;

import app.trainingitem.data.TrainingItemDataSource;

/**
 * Resolves a requested training or coaching series within the shown item from its data source.
 */
public final class TrainingItemResolver {
    public final TrainingItemDataSource dataSource;

    public TrainingItemResolver(TrainingItemDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
