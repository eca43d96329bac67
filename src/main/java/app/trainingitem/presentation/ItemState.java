package app.trainingitem.presentation;

import app.coaching3.GarviDexItem;

import training.TrainingItem;

/**
 * A screen state that shows one training category or coaching series and can open one of its
 * training items.
 */
public interface ItemState {
    /** The category or series shown, or null when none is. */
    GarviDexItem currentItem();

    /** This state with the given item opened. */
    ItemState withOpenedItem(TrainingItem item);
}
